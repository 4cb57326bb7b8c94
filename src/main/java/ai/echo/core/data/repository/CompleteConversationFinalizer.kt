/*
 * Settles the message once streaming stops: if content was received, its status comes from the
 * exception; otherwise the conversation's empty last message is deleted.
 */
package ai.echo.core.data.repository

import entity.MessageEntity
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal suspend fun ChatRepositoryImpl.finalizeCompletion(
    firstChunkCollected: Ref.BooleanRef,
    exception: Throwable?,
    conversationId: String,
    messageEntity: MessageEntity
) {
    if (firstChunkCollected.element) {
        // For example, a null exception gives "completed" and an IOException gives "failed".
        messageDao.updateStatus(messageEntity.id, when (exception) {
            null -> "completed"
            is CancellationException -> "cancelled"
            else -> "failed"
        })
    } else {
        deleteLastMessage(conversationId)
    }
}
