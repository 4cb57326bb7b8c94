package entity

import androidx.room.Embedded
import androidx.room.Relation

/** A conversation row with the chatbot it was started with (null for a generic conversation). */
data class Conversation(
    @Embedded
    val conversation: ConversationEntity,
    @Relation(parentColumn = "id", entityColumn = "conversation_id")
    val chatbot: ChatbotEntity?,
)
