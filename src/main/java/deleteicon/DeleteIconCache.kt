/*
 * Null until first stored; JvmStatic gives Java a static getter and setter.
 */
package deleteicon

import androidx.compose.ui.graphics.vector.ImageVector

/** The "Delete" icon, built once by its first caller (ChatComposables) and kept here. */
object DeleteIconCache {
    @JvmStatic
    var delete: ImageVector? = null
}
