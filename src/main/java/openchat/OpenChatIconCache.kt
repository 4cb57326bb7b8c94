/*
 * Keeps one built icon in a static field, which stays null until a caller sets it.
 */
package openchat

import androidx.compose.ui.graphics.vector.ImageVector

/** The "OpenChat" icon, built once by its first caller (ChatComposables) and kept here. */
object OpenChatIconCache {
    @JvmStatic
    var openChat: ImageVector? = null
}
