/*
 * Keeps the favorite icon in a file-private cache that the first call fills and later calls
 * return.
 */
package favoriteicons

import androidx.compose.ui.graphics.vector.ImageVector
import appicons.placeholderIcon

private var cache: ImageVector? = null

/** The "add to favorites" icon. Its drawing was not recovered: the plain placeholder icon, built once. */
fun favoriteIcon(): ImageVector = cache ?: placeholderIcon("Favorite").also { cache = it }
