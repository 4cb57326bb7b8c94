/*
 * Encodes RateLimits as three optional counters keyed by snake_case names and decodes them back.
 * Unlike the other structure serializers here, every element is nullable and none is required, so
 * a missing key leaves its field null instead of throwing. Indices 0 to 2 in the descriptor match
 * the order used in both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object RateLimitsSerializer : KSerializer<RateLimits> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.chatapi.model.RateLimits") {
            // Wire keys are snake_case while the RateLimits properties are camelCase; these
            // element names are the only place that mapping is defined.
            element<Int?>("daily_messages_remaining")
            element<Int?>("total_messages_remaining")
            element<Long?>("daily_reset_time")
        }

    override fun serialize(encoder: Encoder, value: RateLimits) {
        // All three elements are handed to the encoder in index order through the nullable element
        // path, null values included.
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(
                descriptor, 0, Int.serializer(), value.dailyMessagesRemaining
            )
            encodeNullableSerializableElement(
                descriptor, 1, Int.serializer(), value.totalMessagesRemaining
            )
            encodeNullableSerializableElement(
                descriptor, 2, Long.serializer(), value.dailyResetTime
            )
        }
    }

    override fun deserialize(decoder: Decoder): RateLimits =
        decoder.decodeStructure(descriptor) {
            var daily: Int? = null
            var total: Int? = null
            var reset: Long? = null

            // An unknown index throws UnknownFieldException, and a key that never appears keeps
            // its field null.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> daily = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), daily)
                    1 -> total = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), total)
                    2 -> reset = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), reset)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }

            // Example: input with only daily_messages_remaining set to 5 gives RateLimits(5, null,
            // null).
            RateLimits(daily, total, reset)
        }
}
