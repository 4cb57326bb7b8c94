/*
 * Completion result with optional text, images, action, finish reason, rate limits and error;
 * responseCode stays out of serialization.
 */
package chatapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable(with = ChatCompletionDataSerializer::class)
data class ChatCompletionData(
  val content: String?,
  val imageContent: List<ImageContent>?,
  val action: Action?,
  val finishReason: FinishReason?,
  val rateLimits: RateLimits?,
  val error: ChatCompletionError?,
  @Transient
  val responseCode: Int?  = null,
)
