/*
 * Converts Conversation to and from eight indexed elements by hand, in the shape a
 * plugin-generated serializer takes. The descriptor fixes the names and the index order. serialize
 * writes elements 0 through 7 in that order. deserialize accepts them in any order and records
 * each arrival as one bit in a mask. childSerializers lists the serializer for each index, and
 * nested values go through StringSerializer, ChatbotInfoSerializer and InstantIso8601Serializer.
 * An index must mean the same field in all four places, or fields land in the wrong slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer

@OptIn(InternalSerializationApi::class)
object ConversationSerializer : GeneratedSerializer<Conversation> {
    override fun serialize(
        encoder: Encoder,
        value: Conversation,
    ) {
        // Every element is written between beginStructure and endStructure, and a null title,
        // chatbot, updatedAt or deletedAt is passed as null through the nullable call instead of
        // being skipped.
        val focalEncoder = encoder.beginStructure(descriptor)
        run {
            focalEncoder.encodeStringElement(descriptor, 0, value.id)
            focalEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.title)
            focalEncoder.encodeIntElement(descriptor, 2, value.colorType)
            focalEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                ChatbotInfoSerializer,
                value.chatbot
            )
            focalEncoder.encodeBooleanElement(descriptor, 4, value.lengthExceeded)
            focalEncoder.encodeSerializableElement(
                descriptor,
                5,
                InstantIso8601Serializer,
                value.createdAt
            )
            focalEncoder.encodeNullableSerializableElement(descriptor, 6, InstantIso8601Serializer, value.updatedAt)
            focalEncoder.encodeNullableSerializableElement(descriptor, 7, InstantIso8601Serializer, value.deletedAt)
        }
        focalEncoder.endStructure(descriptor)
    }

    /**
     * The count 8 must equal the number of addElement calls, and call order assigns indices 0 to
     * 7. Passing false marks every element as required, including the nullable ones, so a payload
     * must carry title, chatbot, updatedAt and deletedAt even when they are null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.echo.core.data.model.Conversation",
        this,
        8
    ).apply {

        addElement("id", false)
        addElement("title", false)
        addElement("colorType", false)
        addElement("chatbot", false)
        addElement("lengthExceeded", false)
        addElement("createdAt", false)
        addElement("updatedAt", false)
        addElement("deletedAt", false)
    }

    /**
     * Reads element indices until DECODE_DONE and stores each value in a local, so keys may arrive
     * in any order. If an index repeats, the later value overwrites the earlier one and its bit is
     * simply set again.
     */
    override fun deserialize(decoder: Decoder): Conversation {
        val beginStructure = decoder.beginStructure(descriptor = descriptor)
        var id1: String? = null
        var title1: String? = null
        // colorType1 and lengthExceeded start at placeholder values only; the mask check below
        // throws before a placeholder could reach the result.
        var colorType1 = 0
        var chatbot: ChatbotInfo? = null
        var lengthExceeded: Boolean = false
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var deletedAt: Instant? = null
        // Bit i of seen stands for element i, so a complete object ends with seen equal to 0xff.
        var seen = 0
        while (true) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor = descriptor)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id1 =
                        beginStructure.decodeStringElement(descriptor = descriptor, index = decodeElementIndex)
                    seen = seen or 0x1
                }
                1 -> {
                    title1 = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = StringSerializer,
                        previousValue = title1
                    )
                    seen = seen or 0x2
                }
                2 -> {
                    colorType1 = beginStructure.decodeIntElement(
                        descriptor = descriptor,
                        index = decodeElementIndex
                    )
                    seen = seen or 0x4
                }
                3 -> {
                    chatbot = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = ChatbotInfoSerializer,
                        previousValue = chatbot
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    lengthExceeded = beginStructure.decodeBooleanElement(
                        descriptor = descriptor,
                        index = decodeElementIndex
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    createdAt = beginStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = InstantIso8601Serializer,
                        previousValue = createdAt
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    updatedAt = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = InstantIso8601Serializer,
                        previousValue = updatedAt
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    deletedAt = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = InstantIso8601Serializer,
                        previousValue = deletedAt
                    )
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor = descriptor)
        // All eight elements are required; each decoded one sets its bit in seen.
        if ((seen and 0xff) != 0xff) {
            // For example, a payload lacking deletedAt ends with seen = 0x7f; 0x7f and 0xff gives
            // 0x7f, which differs from 0xff, so this call receives the actual mask, the expected
            // mask and the descriptor.
            throwMissingFieldException(seen, 0xff, descriptor)
        }
        // The mask check ensures id1 and createdAt were assigned, so these !! assertions do not
        // throw here; title, chatbot, updatedAt and deletedAt may legitimately stay null.
        return Conversation(
            id = id1!!,
            title = title1,
            colorType = colorType1,
            chatbot = chatbot,
            lengthExceeded = lengthExceeded,
            createdAt = createdAt!!,
            updatedAt = updatedAt,
            deletedAt = deletedAt
        )
    }

    /**
     * Positions must line up with the descriptor indices, and the four nullable fields use
     * .nullable wrappers so that their null values are accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer.nullable,
            IntSerializer,
            ChatbotInfoSerializer.nullable,
            BooleanSerializer,
            InstantIso8601Serializer,
            InstantIso8601Serializer.nullable,
            InstantIso8601Serializer.nullable
        )
    }
}
