/*
 * Sends the trimmed input text and an optional attachment URL to the open conversation. Before
 * sending, it marks any shown suggestion prompts as completed and may trigger the rating prompt.
 * It then calls either the success handler or the failure handler.
 */
package ai.echo.feature.chat

import ai.echo.core.logger.LogLevel
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.MessageInput
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import logging.Logger
import app.chat.model.RemoteSource

internal suspend fun ChatViewModel.onSendMessageBody(
	currentMessageInput: MessageInput,
	currentAttachmentState: AttachmentState?,
) {
	if (initialSuggestionsAvailable.value)
		preferencesRepository.setInitialSuggestionsCompleted()
	if (preferenceSuggestions.value != null)
		preferencesRepository.setChatSuggestionsCompleted()
	// The count is read before this message is sent. The rating attempt runs in its own
	// viewModelScope coroutine, so it does not hold up the send.
	if (chatRepository.countUserMessages() == 2) {
		viewModelScope.launch {
			attemptToShowRatingDialog()
		}
	}
	try {
		trackMessageSent(currentMessageInput)
		// If no conversation is open, this throws an exception, which the catch below treats as a
		// send failure.
		val conversationId = conversationId!!
		val text = currentMessageInput.text.trim()
		val attachment = currentAttachmentState?.url?.let(::RemoteSource)
		chatRepository.sendMessage(
			conversationId = conversationId,
			message = text,
			attachment = attachment,
		)
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		Logger.log(LogLevel.WARNING, e, null)
		onSendMessageFailure(e, currentMessageInput, currentAttachmentState)
		// Returning here makes sure onSendMessageSuccess runs only when the send did not throw.
		return
	}
	onSendMessageSuccess()
}
