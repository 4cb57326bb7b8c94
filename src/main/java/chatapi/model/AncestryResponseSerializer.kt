/*
 * Converts AncestryResponse to and from a two-field structure keyed llm_response and rate_limits
 * with kotlinx.serialization. The descriptor fixes the element order, and serialize writes both
 * elements in that order. deserialize reads keys in any order until the decoder reports the end.
 * It records each seen index as a bit, then hands the values and that mask to AncestryResponse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object AncestryResponseSerializer : GeneratedSerializer<AncestryResponse> {
  /**
   * Index 0 is llm_response and index 1 is rate_limits; childSerializers and both methods below
   * rely on the same indices.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ai.echo.core.chatapi.model.AncestryResponse", this, 2).apply {
        addElement("llm_response", false)
        addElement("rate_limits", false)
      }

  override fun serialize(encoder: Encoder, value: AncestryResponse) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeSerializableElement(descriptor, 0, LlmResponse.serializer(),
        value.llmResponse)
    // rate_limits is written even when it is null, because the element is not marked optional.
    composite.encodeNullableSerializableElement(descriptor, 1, RateLimits.serializer(), value.rateLimits)
    composite.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(LlmResponse.`serializer`(), RateLimits.serializer().nullable)

  override fun deserialize(decoder: Decoder): AncestryResponse {
    var bitField0 = 0
    var decoded0: LlmResponse? = null
    var decoded1: RateLimits? = null
    val composite = decoder.beginStructure(descriptor)
    var index = 0
    loop@ while (true) {
      index = composite.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          decoded0 = composite.decodeSerializableElement(descriptor, 0,
              LlmResponse.serializer(), decoded0)
          // Bit 1 marks llm_response as seen and bit 2 marks rate_limits, so a body with only
          // llm_response ends with mask 1.
          bitField0 = bitField0 or 1
        }
        1 -> {
          decoded1 = composite.decodeNullableSerializableElement(descriptor, 1, RateLimits.serializer(), decoded1)
          bitField0 = bitField0 or 2
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return AncestryResponse(bitField0, decoded0, decoded1)
  }
}
