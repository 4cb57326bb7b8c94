/*
 * Suspending wrapper that forwards the message and its attachments unchanged to insertMessage.
 */
package ai.echo.core.database.dao

import entity.AttachmentEntity
import entity.MessageEntity

internal suspend fun MessageDao_Impl.insertMessage2(message: MessageEntity, attachments: List<AttachmentEntity>): Unit = insertMessage(message, attachments)
