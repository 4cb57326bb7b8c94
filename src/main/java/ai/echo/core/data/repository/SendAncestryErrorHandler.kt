/*
 * When a send fails, a cancellation keeps the message and marks it cancelled, while any other
 * exception deletes the conversation's last message.
 */
package ai.echo.core.data.repository

import entity.MessageEntity
import java.util.concurrent.CancellationException

private suspend fun ChatRepositoryImpl.handleAncestryFailure(
    exception: Exception,
    conversationId: String,
    messageEntity: MessageEntity
) {
    if (exception is CancellationException) {
        messageDao.updateStatus(messageEntity.id, "cancelled")
    } else {
        deleteLastMessage(conversationId)
    }
}
