/*
 * Serializes LlmResponse, an optional list of country estimations beside an optional error, using
 * kotlinx.serialization. serialize, childSerializers and deserialize all take the list serializer
 * from slot 0 of LlmResponse.serializers. That slot must therefore hold a serializer for
 * List<CountryEstimation>, which the unchecked casts assume. deserialize loops over keys until the
 * decoder signals the end and tracks the seen fields in a bitmask.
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

internal object LlmResponseSerializer : GeneratedSerializer<LlmResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ai.echo.core.chatapi.model.AncestryResponse.LlmResponse", this, 2).apply {
        // Both keys are marked non-optional even though their values may be null.
        addElement("country_estimations", false)
        addElement("error", false)
      }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: LlmResponse) {
    val composite = encoder.beginStructure(descriptor)
    // Both elements are written on every call, as null when absent.
    composite.encodeNullableSerializableElement(descriptor, 0,
        LlmResponse.serializers[0] as KSerializer<List<CountryEstimation>>,
        value.countryEstimations)
    composite.encodeNullableSerializableElement(descriptor, 1, Error.serializer(), value.error)
    composite.endStructure(descriptor)
  }

  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      (LlmResponse.serializers[0] as KSerializer<List<CountryEstimation>>).nullable,
      Error.serializer().nullable)

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): LlmResponse {
    // The table is read once, so every index-0 decode uses the same entry.
    val serializers = LlmResponse.serializers
    var bitField0 = 0
    var decoded0: List<CountryEstimation>? = null
    var decoded1: Error? = null
    val composite = decoder.beginStructure(descriptor)
    var index = 0
    loop@ while (true) {
      index = composite.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          decoded0 = composite.decodeNullableSerializableElement(descriptor, 0,
              serializers[0] as KSerializer<List<CountryEstimation>>, decoded0)
          // Bit 1 marks country_estimations and bit 2 marks error, so a body with only error
          // yields mask 2.
          bitField0 = bitField0 or 1
        }
        1 -> {
          decoded1 = composite.decodeNullableSerializableElement(descriptor, 1, Error.serializer(),
              decoded1)
          bitField0 = bitField0 or 2
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return LlmResponse(bitField0, decoded0, decoded1)
  }
}
