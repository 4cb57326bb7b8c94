/*
 * A single process-wide slot for one built icon.
 */
package inputicons

import androidx.compose.ui.graphics.vector.ImageVector

/** The "MicrophoneActive" icon, built once by its first caller (ChatComposables) and kept here. */
object MicrophoneActiveIconCache {
    /**
     * Static accessors for Java callers; null until stored.
     */
    @JvmStatic
    var microphoneActive: ImageVector? = null
}
