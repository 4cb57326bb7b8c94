/*
 * Wraps a model identifier string; the companion predefines three, but the public constructor
 * accepts any other.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = ModelIdSerializer::class)
@JvmInline
public value class ModelId(public val `value`: String) {
  public companion object {
    public val gpt35: ModelId = ModelId("gpt-3.5")

    public val gpt4: ModelId = ModelId("gpt-4")

    public val dallE3: ModelId = ModelId("dall-e-3")
  }
}
