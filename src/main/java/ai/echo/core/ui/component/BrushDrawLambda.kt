/*
 * Wraps a brush as draw lambdas: one tints content that was already drawn, and the other paints
 * the brush alone.
 */
package ai.echo.core.ui.component

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draw lambdas that fill the drawing area with the captured brush.
private class BrushDrawLambda(val brush: Brush) {

    fun asContentDrawScope(): ContentDrawScope.() -> Unit {
        return {
            drawContent()
            // SrcAtop keeps only the pixels that lie over drawn content, so drawContent must come
            // first.
            drawRect(brush, blendMode = BlendMode.SrcAtop)
        }
    }

    fun asDrawScope(): DrawScope.() -> Unit {
        return {
            drawRect(brush)
        }
    }
}
