/*
 * Request payload pairing a model id with the chat messages, encoded through
 * ChatCompletionSerializer.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = ChatCompletionSerializer::class)
public data class ChatCompletion(
  public val modelId: ModelId,
  public val chat: List<ChatMessage>,
) {
  public companion object
}
