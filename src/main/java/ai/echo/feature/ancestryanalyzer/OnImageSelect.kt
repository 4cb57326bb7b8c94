/*
 * Handles a picked image by recording its attachment type, resizing and uploading the file,
 * preloading the returned URL and storing that URL. Cancellation is rethrown. Any other failure is
 * logged, reported as visionUploadError and marked on the state as INVALID_FILE or UNKNOWN. A
 * success is reported as visionUploadSuccess.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.core.logger.LogLevel
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.AttachmentState.Failure
import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import ai.echo.feature.ancestryanalyzer.exception.ImageLoadingException
import ai.echo.feature.ancestryanalyzer.util.loadSized
import android.net.Uri
import logging.Logger
import tracking.trackEvent
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun AncestryAnalyzerViewModel.onImageSelect(uri: Uri) {
  try {
    // The type is set before the upload so that the error event and the failure copy still have it
    // if a later step throws. The url and failure fields start as null.
    attachmentState = attachmentUtil
      .resolveType(uri)
      .let { type -> AttachmentState(type, null, null) }
    val file = attachmentUtil.resizeAndCompress(uri)
    val url = chatRepository.uploadAttachment(file)
    imageLoader.loadSized(url, true)
    attachmentState = attachmentState?.copy(url = url)
  } catch (exception: CancellationException) {
    throw exception
  } catch (exception: Exception) {
    Logger.log(LogLevel.WARNING, exception, null)
    analytics.trackEvent(
      eventId = "visionUploadError",
      parameters = arrayOf("visionType" to attachmentState?.type),
      taxonomyItems = listOf(Conversation(conversationId!!), Message(conversationId!!)),
    )
    val failure = when (exception) {
      is ImageLoadingException -> Failure.INVALID_FILE
      else -> Failure.UNKNOWN
    }
    attachmentState = attachmentState?.copy(failure = failure)
    return
  }
  analytics.trackEvent(
    eventId = "visionUploadSuccess",
    parameters = arrayOf("visionType" to attachmentState?.type),
    taxonomyItems = listOf(Conversation(conversationId!!), Message(conversationId!!)),
  )
}
