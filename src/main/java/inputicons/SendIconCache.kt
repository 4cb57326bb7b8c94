/*
 * A single process-wide slot for one built icon.
 */
package inputicons

import androidx.compose.ui.graphics.vector.ImageVector

/** The "Send" icon, built once by its first caller (ChatComposables) and kept here. */
object SendIconCache {
    /**
     * Static accessors for Java callers; null until stored.
     */
    @JvmStatic
    var send: ImageVector? = null
}
