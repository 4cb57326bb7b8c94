/*
 * Wraps an error identifier string; the companion holds two predefined values, but any string can
 * be wrapped.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = IdentifierSerializer::class)
@JvmInline
public value class Identifier(val `value`: String) {
  public companion object {
    public val contextLengthExceeded: Identifier = Identifier("context_length_exceeded")

    public val rateLimitExceeded: Identifier = Identifier("rate_limit_exceeded")
  }
}
