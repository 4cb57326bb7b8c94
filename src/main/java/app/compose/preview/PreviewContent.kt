package app.compose.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The body of the attachment previews' surface (AttachmentPreviews.FilledButtonContent). */
object PreviewContent {
    /** The attachment thumbnail while its upload runs (the LoadingIndicator preview). */
    @JvmField
    val surfaceContent: ComposableLambda = composableLambdaInstance(-1071353207, false) { composer: Composer, changed: Int ->
        AttachmentPreviews.LoadingIndicator(composer, changed)
    }
}
