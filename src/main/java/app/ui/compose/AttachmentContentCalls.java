/*
 * Forwards Java calls to the Kotlin composable attachmentContent, passing the composer and both
 * masks through unchanged; the class is package-private with a private constructor, so it serves
 * only as a static entry point within this package.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Java's call of the composable attachmentContent with the caller's composer and masks (see AttachmentContentFace.kt). */
final class AttachmentContentCalls {
    private AttachmentContentCalls() {
    }

    static void attachmentContent(String imageUrl, float size, Function0 onClick, Modifier modifier, Composer composer, int changed,
            int defaults) {
        AttachmentContentFace.attachmentContent(imageUrl, size, onClick, modifier, composer, changed, defaults);
    }
}
