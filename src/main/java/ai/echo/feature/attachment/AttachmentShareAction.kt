/*
 * Starts the view model's share-image block for its current attachment and the given text, and
 * keeps the returned job in saveJob.
 */
package ai.echo.feature.attachment

import androidx.lifecycle.u_2
import kotlinx.coroutines.d0_2
import kotlinx.coroutines.flow.r0_2
import app.chat.model.i0

class AttachmentShareAction(
    val viewModel: AttachmentViewModel,
    val text: String
) : () -> Unit {
    override fun invoke() {
        val text = text
        val viewModel = viewModel
        val job = viewModel.saveJob
        // Nothing starts while a saveJob exists and its b() returns true.
        if (job == null || !job.b()) {
            val value = (viewModel.attachment.a as r0_2<*>).value
            // A value that is not an i0, null included, ends the call with saveJob unchanged.
            val attachment = value as? i0
            if (attachment != null) { viewModel.saveJob = d0_2.w(u_2.j(viewModel), null, `AttachmentViewModel$onShareImage$1`(attachment, viewModel, text, null), 3) }
        }
    }
}
