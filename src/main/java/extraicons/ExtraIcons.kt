/*
 * Builds the preview icon on first request and reuses it afterwards.
 */
package extraicons

import androidx.compose.ui.graphics.vector.ImageVector
import appicons.placeholderIcon

/** The default icon of the component previews (drawing not recovered: a placeholder disc, built once). */
object ExtraIcons {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one icon.
     */
    private val extraIcon: ImageVector by lazy { placeholderIcon("ExtraIcon") }

    fun extraIcon(): ImageVector = extraIcon
}
