/*
 * One process-wide slot that holds a built icon vector for reuse.
 */
package emoji

import androidx.compose.ui.graphics.vector.ImageVector

/** Where the confused-face icon (ComposeContentLambda2, id 21) is kept once its first caller built it. */
object ConfusedFaceIcon {
    /**
     * A plain static field for Java callers, null until a vector is first stored.
     */
    @JvmField
    var cachedVector: ImageVector? = null
}
