/*
 * Text item of a chat message's content, serialized by TextContentSerializer.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(TextContentSerializer::class)
data class TextContent(val text: String) : ChatMessageContent {
    companion object
}
