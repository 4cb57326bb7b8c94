package entity

import androidx.room.Embedded
import androidx.room.Relation

/** A message row with its attachment rows (an empty list when it has none). */
data class MessageWithParts(
    @Embedded
    val message: MessageEntity,
    @Relation(parentColumn = "id", entityColumn = "message_id")
    val attachments: List<AttachmentEntity>,
)
