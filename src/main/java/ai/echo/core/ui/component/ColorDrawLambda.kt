/*
 * Dispatches one Any-to-Any callback to a drawing or measuring body chosen by kind, with one Long
 * reused as a packed color or, for kind 9, as packed Constraints. Kinds 0, 1 and 3 fill a circle.
 * Kind 2 and every unlisted kind (5, for example) draw rounded rectangles with 2.5dp and 2dp
 * corners. Kinds 4 and 6 to 8 draw the content and then a vertical gradient from transparent to
 * the color over it. p1 must be the scope type the chosen kind casts to.
 */
package ai.echo.core.ui.component

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// Shared body for several small draw and measure callbacks: [kind] picks the body, [color]
// holds the packed color value (for kind 9 it holds the packed constraints instead).
class ColorDrawLambda(private val color: Long, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0,
            1,
            3 -> {
                val scope = p1 as DrawScope
                // With only a color given, the circle is centred in the scope and its radius is
                // half the smaller side.
                scope.drawCircle(Color(color.toULong()))
            }
            2 ->
                with(p1 as DrawScope) {
                    val radius = 2.5f.dp.toPx()
                    drawRoundRect(Color(color.toULong()), cornerRadius = CornerRadius(radius, radius))
                }
            4 ->
                with(p1 as ContentDrawScope) {
                    drawContent()
                    // Drawn after the content, so the overlay goes from clear at the top to full
                    // color at the bottom.
                    drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color(color.toULong()))))
                }
            6,
            7,
            8 ->
                with(p1 as CacheDrawScope) {
                    // Built once in the cache scope and reused by every draw pass until the cache
                    // block runs again.
                    val brush = Brush.verticalGradient(listOf(Color.Transparent, Color(color.toULong())))
                    onDrawWithContent {
                        drawContent()
                        drawRect(brush)
                    }
                }
            // Returns the Placeable, whereas every drawing kind returns Unit.
            9 -> (p1 as Measurable).measure(Constraints(color))
            else ->
                with(p1 as DrawScope) {
                    val radius = 2.dp.toPx()
                    drawRoundRect(Color(color.toULong()), cornerRadius = CornerRadius(radius, radius))
                }
        }
}
