/*
 * RateLimitsSerializer maps RateLimits to a three-element structure with snake_case serial names,
 * so dailyMessagesRemaining is written as daily_messages_remaining and so on. Every element is
 * optional and nullable. serialize writes an element only when it is non-null or the format asks
 * for defaults. deserialize fills locals that start as null, so any missing element comes out
 * null. Unlike the Chatbot serializers, it builds RateLimits with its plain constructor, so no
 * element is ever reported missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RateLimitsSerializer : GeneratedSerializer<RateLimits> {
    /**
     * All three elements are marked optional, so a decoder may skip any of them. The count 3 must
     * match the addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.echo.core.data.model.RateLimits", RateLimitsSerializer, 3).apply {
        addElement("daily_messages_remaining", true)
        addElement("total_messages_remaining", true)
        // dailyResetTime is carried under this name as an ISO 8601 string via
        // InstantIso8601Serializer.
        addElement("daily_reset_time", true)
    }

    override fun serialize(encoder: Encoder, value: RateLimits) {
        val rateLimits = value as RateLimits
        val compositeOutput = encoder.beginStructure(descriptor)
        with(compositeOutput) {
            // A null element is left out unless the format wants defaults. For example, with
            // defaults off, a value holding only dailyMessagesRemaining = 5 writes just element 0,
            // and reading it back yields 5, null and null.
            if (shouldEncodeElementDefault(
                    descriptor, 0
                ) || rateLimits.dailyMessagesRemaining != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    IntSerializer,
                    rateLimits.dailyMessagesRemaining
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor, 1
                ) || rateLimits.totalMessagesRemaining != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    IntSerializer,
                    rateLimits.totalMessagesRemaining
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor, 2
                ) || rateLimits.dailyResetTime != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    InstantIso8601Serializer,
                    rateLimits.dailyResetTime
                )
            }
            endStructure(descriptor)
        }
    }

    /**
     * All three are wrapped with nullable because every element is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The order follows the descriptor: the two counts first, then the reset time.
        val intSerializer = IntSerializer
        return arrayOf(
            intSerializer.nullable,
            intSerializer.nullable,
            InstantIso8601Serializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        var dailyMessagesRemaining: Int? = null
        var totalMessagesRemaining: Int? = null
        var dailyResetTime: Instant? = null
        var bitMask0 = 0
        var decodeElementIndex = true
        while (decodeElementIndex) {
            // Elements may come in any order. -1 ends the loop, and any index above 2 throws
            // UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> decodeElementIndex = false
                0 -> {
                    // A present null and a missing element both leave this at null, so callers
                    // cannot tell the two apart.
                    dailyMessagesRemaining =
                        decodeNullableSerializableElement(
                            descriptor,
                            0,
                            IntSerializer,
                            dailyMessagesRemaining
                        )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    totalMessagesRemaining =
                        decodeNullableSerializableElement(
                            descriptor,
                            1,
                            IntSerializer,
                            totalMessagesRemaining
                        )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    // The reset time is parsed from ISO 8601 text, and text the serializer cannot
                    // parse makes decoding fail here.
                    dailyResetTime = decodeNullableSerializableElement(
                        descriptor,
                        2,
                        InstantIso8601Serializer,
                        dailyResetTime
                    )
                    bitMask0 = bitMask0 or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // No required bits exist here; an absent element stays null, which is also its default.
        RateLimits(
            dailyMessagesRemaining = dailyMessagesRemaining,
            totalMessagesRemaining = totalMessagesRemaining,
            dailyResetTime = dailyResetTime
        )
    }
}
