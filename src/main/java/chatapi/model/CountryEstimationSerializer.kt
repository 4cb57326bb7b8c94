/*
 * Writes and reads CountryEstimation as a two-element structure, with country at index 0 and
 * percentage at index 1. Decoding loops over the element indices the decoder reports, in whatever
 * order they arrive, and records each one in a bitmask. After the loop both bits must be set, or
 * throwMissingFieldException reports which fields are absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object CountryEstimationSerializer: GeneratedSerializer<CountryEstimation> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.echo.core.chatapi.model.CountryEstimation") {
        element<String>("country")
        element<Int>("percentage")
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer())
    override fun serialize(encoder: Encoder, value: CountryEstimation) {
        val descriptor_ = descriptor
        encoder.encodeStructure(descriptor_) {
            encodeStringElement(descriptor_, 0, value.country)
            encodeIntElement(descriptor_, 1, value.percentage)
        }
    }
    override fun deserialize(decoder: Decoder): CountryEstimation {
        val descriptor_ = descriptor
        var country_: String? = null
        // 0 is only a placeholder; the seen_ check rejects any input that never supplied a
        // percentage.
        var percentage_: Int = 0
        // Bit 1 marks country and bit 2 marks percentage. For example, input with only country
        // leaves seen_ = 1, which fails the != 3 check.
        var seen_ = 0

        decoder.decodeStructure(descriptor_) {
            while (true) {
                // -1 ends the structure; any index other than 0 or 1 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor_)) {
                    -1 -> break
                    0 -> {
                        country_ = decodeStringElement(descriptor_, 0)
                        // A repeated country key overwrites country_; the bit is already set, so
                        // it is not treated as an error.
                        seen_ = seen_ or 1
                    }
                    1 -> {
                        percentage_ = decodeIntElement(descriptor_, 1)
                        seen_ = seen_ or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Both fields are required
        if (seen_ != 3) throwMissingFieldException(seen_, 3, descriptor_)

        return CountryEstimation(
            country = country_!!,
            percentage = percentage_
        )
    }
}
