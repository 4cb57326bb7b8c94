/*
 * Describes an image request by model, prompt, size, count and style, and lets callers supply only
 * a prompt.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ImageGenerationSerializer::class)
data class ImageGeneration(
  val model: ModelId,
  val prompt: String,
  val size: Size,
  val n: N,
  val style: Style,
) {
  /**
   * Wraps the given prompt with a fixed model id, Size.MAX, one image and the vivid style.
   */
  constructor(prompt: String) : this(ModelId("dall-e-3"), prompt, Size.MAX, N(1), Style("vivid"))

  // Used by the serializer; reports absent fields before the non-null checks run.
  constructor(seen0: Int, model: ModelId?, prompt: String?, size: Size?, n: N?, style: Style?) : this(
    model.also {
      // 31 covers all five bits, so an absent field is reported here before any !! runs.
      if (31 != (seen0 and 31)) throwMissingFieldException(seen0, 31, ImageGenerationSerializer.descriptor)
    }!!,
    prompt!!,
    size!!,
    n!!,
    style!!,
  )
}
