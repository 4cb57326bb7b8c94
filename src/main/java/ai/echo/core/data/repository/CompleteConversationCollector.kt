/*
 * Applies one streamed completion chunk to local state: it keeps the chunk as the latest, stores
 * any rate limits, keeps any action, appends text to the message row and saves generated images as
 * attachments. The Ref holders are shared with the error handler and the finalizer, which read
 * them once the stream ends.
 */
package ai.echo.core.data.repository

import ai.echo.core.attachmentstorage.storeImage
import androidx.core.graphics.drawable.toBitmap
import chatapi.model.Action
import chatapi.model.ChatCompletionData
import entity.AttachmentEntity
import entity.MessageEntity
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import mapper.toDomain

internal suspend fun ChatRepositoryImpl.completeConversationCollector(
    data: ChatCompletionData,
    latestData: Ref.ObjectRef<ChatCompletionData?>,
    action: Ref.ObjectRef<Action?>,
    firstChunkCollected: Ref.BooleanRef,
    messageEntity: MessageEntity,
    delayDuration: Long,
    conversationId: String
) {
    latestData.element = data
    data.rateLimits?.let { rateLimits ->
        rateLimitsDataStore.updateData { rateLimits.toDomain() }
    }
    data.action?.let { action.element = it }
    // Only a chunk with content sets the flag, so a chunk carrying just rate limits or images
    // still lets a later failure delete the message.
    data.content?.let { content ->
        firstChunkCollected.element = true
        // Content is written one character at a time with a pause in between
        content.forEach {
            messageDao.appendContent(messageEntity.id, it.toString())
            // With a delayDuration of 20 ms, a 50-character chunk takes at least one second to
            // write.
            delay(delayDuration)
        }
    }
    data.imageContent?.forEach {
        val bitmap = imageLoader.load(it.url, false).toBitmap()
        val id = UUID.randomUUID().toString()
        val file = attachmentStorage.storeImage(
            conversationId, messageEntity.id, id, bitmap,
        )
        // The bitmap is recycled once stored, so it must not be used after this line.
        bitmap.recycle()
        messageDao.insertAttachments(AttachmentEntity(id, messageEntity.id, conversationId, filePath = file.path, revisedPrompt = it.revisedPrompt))
    }
}
