package placeholder

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's loading placeholder: while [visible], a faint white [shape] with a brighter white
 * shimmer sweeping over it, meant for dark backgrounds (the paywall's shimmerPlaceholder).
 */
fun Modifier.shimmerPlaceholder(visible: Boolean, shape: RoundedCornerShape): Modifier =
    placeholder(
        visible = visible,
        color = Color(0x14FFFFFF),
        shape = shape,
        highlight = ShimmerHighlight.shimmer(highlightColor = Color(0x80FFFFFF)),
    )
