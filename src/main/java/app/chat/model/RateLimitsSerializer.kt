package app.chat.model

import app.codec.ValueDecoder
import app.codec.ValueEncoder
import codegen.IntValueSerializer
import codegen.StructDescriptor
import codegen.StructSerializer
import kotlinx.serialization.UnknownFieldException
import serial.ValueSerializer
import timecodec._InstantSerializer
import ui.ChatTarget

/**
 * Struct serializer for RateLimits; every element is optional, so an empty object decodes to all
 * nulls.
 */
object RateLimitsSerializer : StructSerializer {
    /**
     * The snake_case names are the wire keys and are not the Kotlin property names; changing them
     * changes what is read and written.
     */
    override val descriptor = StructDescriptor("ai.echo.core.data.model.RateLimits", RateLimitsSerializer, 3).apply {
        addElement("daily_messages_remaining", true)
        addElement("total_messages_remaining", true)
        addElement("daily_reset_time", true)
    }

    override fun serialize(encoder: ValueEncoder, value: Any) {
        val rateLimits = value as RateLimits
        val compositeOutput = encoder.beginStructure(descriptor)
        with(compositeOutput) {
            // Each limit is omitted when it is null unless the format encodes defaults, so a null
            // and an absent value look the same to the reader.
            if (shouldEncodeElementDefault(
                    descriptor
                ) || rateLimits.dailyMessagesRemaining != null
            ) {
                encodeSerializableElement(
                    descriptor,
                    0,
                    IntValueSerializer,
                    rateLimits.dailyMessagesRemaining
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor
                ) || rateLimits.totalMessagesRemaining != null
            ) {
                encodeSerializableElement(
                    descriptor,
                    1,
                    IntValueSerializer,
                    rateLimits.totalMessagesRemaining
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor
                ) || rateLimits.dailyResetTime != null
            ) {
                encodeSerializableElement(
                    descriptor,
                    2,
                    _InstantSerializer,
                    rateLimits.dailyResetTime
                )
            }
            endStructure(descriptor)
        }
    }

    /**
     * All three are wrapped with e_2.n because every element is nullable.
     */
    override fun elementSerializers(): Array<ValueSerializer<*>?> {
        val intSerializer = IntValueSerializer
        return arrayOf(
            io.ktor.http.cio.e_2.n(intSerializer),
            io.ktor.http.cio.e_2.n(intSerializer),
            io.ktor.http.cio.e_2.n(_InstantSerializer)
        )
    }

    /**
     * The three elements may arrive in any order; bits 1, 2 and 4 record which ones were present.
     */
    override fun deserialize(decoder: ValueDecoder) = decoder.beginStructure(descriptor).run {
        var dailyMessagesRemaining: Int? = null
        var totalMessagesRemaining: Int? = null
        var dailyResetTime: ChatTarget? = null
        var bitMask0 = 0
        var decodeElementIndex = true
        while (decodeElementIndex) {
            // Unknown indices raise UnknownFieldException rather than being ignored.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> decodeElementIndex = false
                0 -> {
                    dailyMessagesRemaining =
                        decodeNullableSerializableElement(
                            descriptor,
                            0,
                            IntValueSerializer,
                            dailyMessagesRemaining
                        )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    totalMessagesRemaining =
                        decodeNullableSerializableElement(
                            descriptor,
                            1,
                            IntValueSerializer,
                            totalMessagesRemaining
                        )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    dailyResetTime = decodeNullableSerializableElement(
                        descriptor,
                        2,
                        _InstantSerializer,
                        dailyResetTime
                    )
                    bitMask0 = bitMask0 or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // No required bits exist here, so the seen1 mask only decides null versus decoded value.
        RateLimits(
            seen1 = bitMask0,
            dailyMessagesRemaining = dailyMessagesRemaining,
            totalMessagesRemaining = totalMessagesRemaining,
            dailyResetTime = dailyResetTime
        )
    }
}
