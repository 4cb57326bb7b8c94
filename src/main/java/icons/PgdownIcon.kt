/*
 * A single process-wide slot for one built icon vector.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Where the page-down icon (ComposeContentLambda2, id 19) is kept once its first caller built it. */
object PgdownIcon {
    /**
     * A static field for Java callers; null until stored.
     */
    @JvmField
    var cachedVector: ImageVector? = null
}
