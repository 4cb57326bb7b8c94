/*
 * Sends the uploaded image URL as a message in the current conversation. Any failure other than
 * cancellation restores the attachment state.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.core.logger.LogLevel
import ai.echo.core.ui.component.AttachmentState
import logging.Logger
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.chat.model.RemoteSource
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun AncestryAnalyzerViewModel.onSendMessage(
  currentAttachmentState: AttachmentState,
) {
  val numMessages = chatRepository.countUserMessages()
  // Only when the count is exactly 2 does the rating attempt start, in its own coroutine, so it
  // does not delay the send and its errors stay out of this try block.
  val shouldShowRatingDialog = numMessages == 2
  if (shouldShowRatingDialog) viewModelScope.launch { attemptToShowRatingDialog() }
  try {
    chatRepository.sendAncestryAnalyzerMessage(
      conversationId = conversationId!!,
      remoteSource = RemoteSource(currentAttachmentState.url!!),
    )
  } catch (exception: CancellationException) {
    throw exception
  } catch (exception: Exception) {
    Logger.log(LogLevel.WARNING, exception, null)
    onSendMessageFailure(currentAttachmentState)
  }
}
