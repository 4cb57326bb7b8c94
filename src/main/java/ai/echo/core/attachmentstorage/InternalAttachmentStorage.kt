/*
 * Stores attachment files in an attachment_storage folder inside the app's private files
 * directory, with one folder per conversation that holds one folder per message, and deletes them
 * on the given dispatcher.
 */
package ai.echo.core.attachmentstorage

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File

public class InternalAttachmentStorage(
  context: Context,
  public val ioDispatcher: CoroutineDispatcher,
) {
  public val rootDir: File = context.filesDir.resolve("attachment_storage")

  public suspend fun deleteConversationAttachments(conversationId: String): Boolean =
    withContext(ioDispatcher) { rootDir.resolve(conversationId).deleteRecursively() }

  /**
   * Returns null when the root folder can't be listed, for example before anything was stored;
   * otherwise it deletes the message folder from every conversation folder.
   */
  public suspend fun deleteMessageAttachments(messageId: String): Unit? =
    withContext(ioDispatcher) {
      // Message folders live inside each conversation folder.
      rootDir.listFiles()?.forEach { conversationDir ->
        conversationDir.resolve(messageId).deleteRecursively()
      }
    }
}
