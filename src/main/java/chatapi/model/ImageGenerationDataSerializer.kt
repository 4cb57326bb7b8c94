/*
 * Reads and writes ImageGenerationData as revised_prompt, url and an optional rate_limits entry
 * through kotlinx.serialization. serialize writes the two strings in descriptor order and adds the
 * rate limits only when needed. deserialize collects fields in any order and marks each seen index
 * in a bitmask. It then passes the values and the mask to ImageGenerationData.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ImageGenerationDataSerializer : GeneratedSerializer<ImageGenerationData> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ai.echo.core.chatapi.model.ImageGenerationData", this, 3).apply {
        addElement("revised_prompt", false)
        addElement("url", false)
        // Only rate_limits is optional, so its key may be left out of the input.
        addElement("rate_limits", true)
      }

  override fun serialize(encoder: Encoder, value: ImageGenerationData) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.revisedPrompt)
    composite.encodeStringElement(descriptor, 1, value.url)
    // A null rateLimits is dropped unless the format asks for defaults to be encoded; a non-null
    // value is always written.
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.rateLimits != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, RateLimits.serializer(), value.rateLimits)
    }
    composite.endStructure(descriptor)
  }

  /**
   * The order matches the element indices, and only the third entry accepts null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(),
      RateLimits.serializer().nullable)

  override fun deserialize(decoder: Decoder): ImageGenerationData {
    var bitField0 = 0
    var decoded0: String? = null
    var decoded1: String? = null
    var decoded2: RateLimits? = null
    val composite = decoder.beginStructure(descriptor)
    var index = 0
    loop@ while (true) {
      index = composite.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          // Strings decode directly, with no previous value involved.
          decoded0 = composite.decodeStringElement(descriptor, 0)
          bitField0 = bitField0 or 1
        }
        1 -> {
          decoded1 = composite.decodeStringElement(descriptor, 1)
          bitField0 = bitField0 or 2
        }
        2 -> {
          decoded2 = composite.decodeNullableSerializableElement(descriptor, 2, RateLimits.serializer(), decoded2)
          // Bits 1, 2 and 4 follow the indices, so a body lacking rate_limits ends with mask 3.
          bitField0 = bitField0 or 4
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return ImageGenerationData(bitField0, decoded0, decoded1, decoded2)
  }
}
