/*
 * Describes a shimmer as pure functions of animation progress: brush gives the gradient and alpha
 * gives the opacity. The animation spec drives progress from 0 to 1, again and again. The
 * gradient's radius is twice the longer side times progress, so a 100x40 area gives 100 at
 * progress 0.5 and 200 at progress 1. At progress 0 the radius is held at 0.01 so it stays above
 * zero.
 */
package placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.lerp
import kotlin.math.max

/**
 * The shimmer that sweeps over a loading placeholder: a radial gradient of [highlightColor] that
 * grows from the top-left corner as the animation's progress runs from 0 to 1, fading in until
 * [progressForMaxAlpha] and out after it (the placeholder highlight of accompanist-placeholder).
 */
data class ShimmerHighlight(
    val highlightColor: Color,
    val animationSpec: InfiniteRepeatableSpec<Float>,
    val progressForMaxAlpha: Float = 0.6f,
) {
    /** The highlight's brush at [progress] over an area of [size]. */
    fun brush(progress: Float, size: Size): Brush = Brush.radialGradient(
        colors = listOf(highlightColor.copy(alpha = 0f), highlightColor, highlightColor.copy(alpha = 0f)),
        center = Offset(x = 0f, y = 0f),
        radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f),
    )

    /** The highlight's alpha at [progress]. */
    fun alpha(progress: Float): Float = when {
        // With the default 0.6, progress 0.3 gives alpha 0.5 and progress 0.6 gives 1. After the
        // peak it falls, so 0.8 gives 0.5 and 1 gives 0.
        progress <= progressForMaxAlpha -> lerp(0f, 1f, progress / progressForMaxAlpha)
        else -> lerp(1f, 0f, (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha))
    }

    /**
     * shimmer adds only a default sweep spec; its alpha peak default matches the constructor's.
     */
    companion object {
        /** A shimmer of [highlightColor]: by default a 1.7 s sweep that restarts after 200 ms. */
        fun shimmer(
            highlightColor: Color,
            animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(
                animation = tween(durationMillis = 1700, delayMillis = 200),
                repeatMode = RepeatMode.Restart,
            ),
            progressForMaxAlpha: Float = 0.6f,
        ): ShimmerHighlight = ShimmerHighlight(highlightColor, animationSpec, progressForMaxAlpha)
    }
}
