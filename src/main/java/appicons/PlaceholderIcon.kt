/*
 * Builds a 24 by 24 dp vector icon, with a matching 24-unit viewport, whose only path is a filled
 * circle; the given name becomes the vector's name.
 */
package appicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A stand-in for an icon whose drawing was not recovered (only its name is): one solid disc in a
 * 24 dp box, drawn in the icon's tint like any other icon.
 */
fun placeholderIcon(name: String): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(12f, 4f)
            // Two half-circle arcs of radius 8 around (12, 12): from the top point (12, 4) to the
            // bottom (12, 20) and back, leaving a 4-unit margin on every side.
            arcTo(8f, 8f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 20f)
            arcTo(8f, 8f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 4f)
            // close() ends the path where it began, so the fill covers the whole disc.
            close()
        }
    }.build()
