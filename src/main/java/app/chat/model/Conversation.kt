/*
 * Holds one conversation record, with nullable title, chatbot, updatedAt and deletedAt, encoded
 * through ConversationSerializer.
 */
package app.chat.model

import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant

@Serializable(with = ConversationSerializer::class)
data class Conversation(
    val id: String,
    val title: String?,
    val colorType: Int,
    val chatbot: ChatbotInfo?,
    val lengthExceeded: Boolean,
    val createdAt: Instant,
    val updatedAt: Instant?,
    val deletedAt: Instant?
)
