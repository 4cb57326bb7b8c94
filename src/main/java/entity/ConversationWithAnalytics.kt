package entity

import androidx.room.Embedded
import androidx.room.Relation

/** A conversation row with its chatbot and its analytics row, either of which may be missing. */
data class ConversationWithAnalytics(
    @Embedded
    val conversation: ConversationEntity,
    @Relation(parentColumn = "id", entityColumn = "conversation_id")
    val chatbot: ChatbotEntity?,
    @Relation(parentColumn = "id", entityColumn = "conversation_id")
    val analytics: ConversationAnalyticsEntity?,
)
