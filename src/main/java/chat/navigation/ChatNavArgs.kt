/*
 * Chat screen route arguments, with only from required, encoded by ChatDestinationSerializer.
 */
package chat.navigation

import kotlinx.serialization.Serializable

@Serializable(with = ChatDestinationSerializer::class)
data class ChatDestination(
    val from: String,
    val conversationId: String? = null,
    val chatbotId: String? = null,
    val assistantModelId: String? = null,
)
