package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Icon helpers as the decompiled composables call them, with their composer and masks in hand.
 */
object IconWidgets {
    /**
     * The material3 Icon of [imageVector] without a modifier: [defaults] is Icon's default mask
     * (bit 2 the modifier, bit 3 the tint), so 12 draws it in the content colour.
     */
    @JvmStatic
    fun VectorImage(imageVector: ImageVector, contentDescription: String?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.material3.r_2.b(imageVector, contentDescription, null, tint, composer, changed, defaults or 4)
    }

    private var stop: ImageVector? = null

    /** The stop icon of the speaking bar (its art is not recovered): a solid square, built once. */
    @JvmStatic
    fun stopIcon(): ImageVector = stop ?: ImageVector.Builder(
        name = "Stop",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(7f, 7f)
            horizontalLineTo(17f)
            verticalLineTo(17f)
            horizontalLineTo(7f)
            close()
        }
    }.build().also { stop = it }
}
