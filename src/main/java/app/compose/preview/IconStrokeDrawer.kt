/*
 * Draws layered marks into a draw scope. It first makes two e_2.R calls, with firstColor at y(10f)
 * and then secondColor at y(8f), so the second is drawn over the first. It then strokes two line
 * segments in fillColor with a width from y(2f). The segments are drawn under a translation by
 * y(4f) on both axes.
 */
package app.compose.preview

import androidx.compose.ui.graphics.drawscope.e_2
import androidx.compose.ui.graphics.drawscope.i_2
import androidx.compose.ui.graphics.h0_2
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.*

class IconStrokeDrawer(

    @JvmField val firstColor: Long,

    @JvmField val secondColor: Long,

    @JvmField val fillColor: Long,
) : (e_2) -> Unit {

    override fun invoke(
        drawContext: e_2,
    ) {

        e_2.R(drawContext, this.firstColor, drawContext.y(10f), 0L, 124)

        e_2.R(drawContext, this.secondColor, drawContext.y(8f), 0L, 124)

        val inset = drawContext.y(4f)
        val strokeThickness = drawContext.y(4f)

        (drawContext.D().b as DrawTransform).translate(inset, strokeThickness)
        try {

            val plusPath = h0_2.j()
            val androidPath = plusPath.a
            // The two segments run from (y(10f), y(6f)) to (y(6f), y(10f)) and from (y(6f), y(6f))
            // to (y(10f), y(10f)), so they cross. The second moveTo starts a new contour, so the
            // two segments are not joined.
            androidPath.moveTo(drawContext.y(10f), drawContext.y(6f))
            androidPath.lineTo(drawContext.y(6f), drawContext.y(10f))

            androidPath.moveTo(drawContext.y(6f), drawContext.y(6f))
            androidPath.lineTo(drawContext.y(10f), drawContext.y(10f))

            drawContext.F(
                plusPath,
                this.fillColor,
                i_2(drawContext.y(2f), 0.0f, 1, 0, 26),
            )
        } finally {
            // The translation is undone whether or not drawing succeeded
            (drawContext.D().b as DrawTransform).translate(-inset, -strokeThickness)
        }
    }
}
