package drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import app.ui.compose.createIndicatorPaint
import placeholder.ShimmerHighlight

/**
 * [app.ui.compose.createIndicatorPaint] (draws the placeholder's shape and its highlight) in the
 * form the placeholder's drawer calls it: the scope first, the colour as its packed value, and the
 * last frame's layout direction, which is not known before the first frame (the last size is not
 * either then, so the outline is built anew).
 */
fun createIndicatorPaint(
    scope: DrawScope,
    shape: Shape,
    color: Long,
    highlight: ShimmerHighlight,
    progress: Float,
    lastOutline: Outline?,
    lastLayoutDirection: LayoutDirection?,
    lastSize: Size?,
): Outline? = scope.createIndicatorPaint(
    shape,
    Color(color.toULong()),
    highlight,
    progress,
    lastOutline,
    lastLayoutDirection ?: scope.layoutDirection,
    lastSize,
)
