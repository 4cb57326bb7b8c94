/*
 * Emits into a flow the single message attachment whose id comes from the view model's route
 * arguments.
 */
package ai.echo.feature.attachment

import kotlinx.coroutines.flow.FlowCollector
import app.chat.model.Attachment

private suspend fun FlowCollector<Attachment>.emitAttachment(
    viewModel: AttachmentViewModel,
) {
    val attachment = viewModel.chatRepository.getMessageAttachment(viewModel.routeArgs.attachmentId)
    emit(attachment)
}
