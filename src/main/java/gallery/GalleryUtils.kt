/*
 * Holds the gallery icon, which is made on first request and reused afterwards.
 */
package gallery

import androidx.compose.ui.graphics.vector.ImageVector
import appicons.placeholderIcon

/** The gallery's helpers. */
object GalleryUtils {
    /**
     * Synchronized lazy, so concurrent first calls share one icon.
     */
    private val galleryIcon: ImageVector by lazy { placeholderIcon("Gallery") }

    /** The gallery icon (drawing not recovered: a placeholder disc, built once). */
    fun galleryIcon(): ImageVector = galleryIcon
}
