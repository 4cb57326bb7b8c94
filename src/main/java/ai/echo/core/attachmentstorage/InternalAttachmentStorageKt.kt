/*
 * Writes a bitmap as a JPEG at quality 90 to rootDir/conversationId/messageId/attachmentId on the
 * storage's dispatcher and returns that file.
 */
package ai.echo.core.attachmentstorage

import android.graphics.Bitmap
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

internal suspend fun InternalAttachmentStorage.storeImage(
  conversationId: String,
  messageId: String,
  attachmentId: String,
  bitmap: Bitmap,
): File =
  withContext(ioDispatcher) {
    val destinationFile =
      rootDir.resolve(conversationId).resolve(messageId).apply { mkdirs() }.let { messageDir ->
        messageDir.resolve(attachmentId)
      }
    // An existing file at the same path is overwritten, and use closes the stream even if compress
    // throws.
    FileOutputStream(destinationFile).use { fos ->
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
      fos.flush()
    }
    return@withContext destinationFile
  }
