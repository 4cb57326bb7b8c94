/*
 * Wraps the finish reason string, serialized as that bare string.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = FinishReasonSerializer::class)
public inline class FinishReason(
  public val `value`: String,
) {
  public companion object
}
