/*
 * Follows a drag by adding each pointer delta to the current offset and snapping there without
 * animation.
 */
package ai.echo.core.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

suspend fun animateDragDelta(
    offsetState: Animatable<Offset, AnimationVector2D>,
    delta: Offset,
) {
    val target = offsetState.value + delta
    offsetState.snapTo(target)
}
