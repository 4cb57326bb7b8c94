/*
 * Shares an attachment along with some text. File attachments go to the sharer by payload; any
 * other attachment is loaded as a drawable and shared as a bitmap. Failures are only logged.
 */
package ai.echo.feature.chat

import ai.echo.core.logger.LogLevel
import androidx.core.graphics.drawable.toBitmap
import java.util.concurrent.CancellationException
import logging.Logger
import app.chat.model.Attachment
import app.chat.model.FileAttachment
import share.shareBitmap
import share.shareFile

internal suspend fun ChatViewModel.onShareImageBody(
	attachment: Attachment,
	text: String,
) {
	try {
		if (attachment is FileAttachment) {
			imageSharer.shareFile(attachment.payload, text)
			return
		}
		val drawable = imageLoader.load(attachment.payload, true)
		val bitmap = drawable.toBitmap()
		imageSharer.shareBitmap(bitmap, text)
	} catch (e: CancellationException) {
		// The exception is rethrown so the generic catch below does not swallow coroutine
		// cancellation.
		throw e
	} catch (e: Exception) {
		Logger.log(LogLevel.WARNING, e, null)
	}
}
