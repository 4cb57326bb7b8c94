/*
 * Hands an attachment and text to the image sharer, branching on whether it is a file attachment.
 * Any exception other than cancellation is logged as a warning and swallowed, so callers get no
 * failure signal and no state changes.
 */
package ai.echo.feature.attachment

import ai.echo.core.logger.LogLevel
import android.support.v4.media.session.f_2
import io.ktor.http.cio.e_2
import logging.Logger
import androidx.core.graphics.drawable.toBitmap
import share.shareBitmap
import share.shareFile
import app.chat.model.Attachment
import app.chat.model.FileAttachment
import java.util.concurrent.CancellationException

internal suspend fun AttachmentViewModel.shareImage(attachment: Attachment, text: String) {
    try {
        if (attachment is FileAttachment) {
            imageSharer.shareFile(attachment.payload, text)
        } else {
            // Other attachments are loaded as a drawable and shared as a bitmap
            val drawable = imageLoader.load(attachment.payload, true)
            val bitmap = drawable.toBitmap()
            imageSharer.shareBitmap(bitmap, text)
        }
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        Logger.log(LogLevel.WARNING, cause, null)
    }
}
