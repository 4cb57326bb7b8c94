/*
 * Keeps a dragged item inside allowed screen areas. It checks whether the item's bounds already
 * fit inside one area. If they do not, it clamps the offset into each area, picks the result
 * nearest the current offset and animates there over 400 ms.
 */
package ai.echo.core.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize

// Animates the content to the closest position that lies fully inside one of the allowed areas.
suspend fun snapOffsetIntoAllowedAreas(
    offsetState: Animatable<Offset, AnimationVector2D>,
    allowedAreas: List<Rect>,
    contentSize: MutableState<IntSize>,
) {
    val offset = offsetState.value
    val size = contentSize.value
    val left = offset.x
    val top = offset.y
    val right = left + size.width
    val bottom = top + size.height
    // The bounds must fit inside a single area, so bounds spread across two touching areas still
    // count as outside.
    val inside =
        allowedAreas.any { area ->
            left >= area.left &&
                right <= area.right &&
                top >= area.top &&
                bottom <= area.bottom
        }
    if (!inside) {
        val candidateSize = contentSize.value
        val candidates =
            allowedAreas.map { area ->
                val maxX = area.right - candidateSize.width
                val clampedX =
                    if (maxX < area.left) {
                        area.left
                    } else {
                        left.coerceIn(area.left, maxX)
                    }

                val maxY = area.bottom - candidateSize.height
                val clampedY =
                    if (maxY < area.top) {
                        area.top
                    } else {
                        top.coerceIn(area.top, maxY)
                    }

                Offset(clampedX, clampedY)
            }

        // The nearest candidate wins. With no areas, the target stays at the current offset.
        val target =
            candidates.minByOrNull { candidate ->
                (offset - candidate).getDistance()
            } ?: offset

        offsetState.animateTo(
            target,
            tween(durationMillis = 400, easing = androidx.compose.animation.core.v_2.a),
        )
    }
}
