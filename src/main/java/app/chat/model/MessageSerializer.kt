/*
 * Converts ChatMessage to and from eight indexed elements, in the same pattern as a
 * plugin-generated serializer. serialize writes the elements in descriptor order. deserialize
 * collects them in any order into locals, tracks each arrival as a bit in seen, and builds the
 * message only when all eight bits are set. Role and MessageStatus values are held as raw strings
 * while decoding and are wrapped again at construction. The attachments list is encoded, decoded
 * and reported in childSerializers through one entry, ChatMessage.childSerializers[7].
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer

/**
 * UNCHECKED_CAST is suppressed for the casts of ChatMessage.childSerializers[7] to a list
 * serializer, which the compiler cannot verify.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MessageSerializer : GeneratedSerializer<ChatMessage> {
    /**
     * The call order of addElement assigns indices 0 to 7, and the count 8 must match it. Every
     * element is flagged required, so deletedAt must be present even when null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.echo.core.data.model.Message",
        this,
        8
    ).apply {

        addElement("id", false)
        addElement("conversationId", false)
        addElement("role", false)
        addElement("content", false)
        addElement("status", false)
        addElement("createdAt", false)
        addElement("deletedAt", false)
        addElement("attachments", false)
    }

    override fun serialize(
        encoder: Encoder,
        value: ChatMessage,
    ) {
        // Fields are written strictly by index; changing an index here without changing the
        // descriptor and deserialize would misalign the output.
        val focalEncoder = encoder.beginStructure(descriptor = descriptor)
        run {
            focalEncoder.encodeStringElement(descriptor = descriptor, index = 0, value = value.id)
            focalEncoder.encodeStringElement(descriptor = descriptor, index = 1, value = value.conversationId)
            // RoleSerializer writes the role inline as a plain string.
            focalEncoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = RoleSerializer,
                value = value.role
            )
            focalEncoder.encodeStringElement(descriptor = descriptor, index = 3, value = value.content)
            // The status is written through the MessageStatus serializer.
            focalEncoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = MessageStatus.serializer(),
                value = value.status
            )
            focalEncoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = InstantIso8601Serializer,
                value = value.createdAt
            )
            // deletedAt is the only nullable element, so only it goes through the nullable encode
            // call.
            focalEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = InstantIso8601Serializer,
                value = value.deletedAt
            )
            // The attachments serializer is taken from ChatMessage.childSerializers[7] so that encode
            // and decode use the same list serializer.
            focalEncoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 7,
                serializer = ChatMessage.childSerializers[7] as KSerializer<List<MessageAttachment>>,
                value = value.attachments
            )
        }
        focalEncoder.endStructure(descriptor = descriptor)
    }

    override fun deserialize(decoder: Decoder): ChatMessage {
        val beginStructure = decoder.beginStructure(descriptor = descriptor)
        // Bit i of seen marks element i as decoded; a full message ends with 0xff.
        var seen = 0
        var id: String? = null
        var conversationId: String? = null
        // role and status are kept as plain strings and are wrapped in Role and MessageStatus only
        // when the ChatMessage is built.
        var role: String? = null
        var content: String? = null
        var status: String? = null
        var createdAt: Instant? = null
        var deletedAt: Instant? = null
        var attachments: List<MessageAttachment>? = null
        decodeLoop@ while (true) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor = descriptor)
            // These are fresh in each iteration and hold the wrapped value just long enough to
            // unwrap it into role or status.
            var decodedRole: Role?
            var decodedStatus: MessageStatus?
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> break@decodeLoop

                0 -> {
                    id = beginStructure.decodeStringElement(descriptor = descriptor, index = decodeElementIndex)
                    seen = seen or 0x1
                }

                1 -> {
                    conversationId = beginStructure.decodeStringElement(descriptor = descriptor, index = decodeElementIndex)
                    seen = seen or 0x2
                }

                2 -> {
                    // Any earlier string is rewrapped as a Role to serve as previousValue, and the
                    // decoded Role is unwrapped back into role, so a repeated role element
                    // overwrites the earlier one.
                    decodedRole = beginStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = RoleSerializer,
                        previousValue = role?.let { Role(it) }
                    )
                    role = decodedRole?.role
                    seen = seen or 0x4
                }

                3 -> {
                    content = beginStructure.decodeStringElement(descriptor = descriptor, index = decodeElementIndex)
                    seen = seen or 0x8
                }

                4 -> {
                    // This uses the same unwrap pattern as the role: the decoded MessageStatus is
                    // reduced to its value string.
                    decodedStatus = beginStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = MessageStatus.serializer(),
                        previousValue = status?.let { MessageStatus(it) }
                    )
                    status = decodedStatus?.value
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
                    deletedAt = beginStructure.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = InstantIso8601Serializer,
                        previousValue = deletedAt
                    )
                    seen = seen or 0x40
                }

                7 -> {
                    attachments = (beginStructure.decodeSerializableElement(
                        descriptor = descriptor,
                        index = decodeElementIndex,
                        deserializer = ChatMessage.childSerializers[7] as KSerializer<List<MessageAttachment>>,
                        previousValue = attachments
                    ))
                    seen = seen or 0x80
                }

                else -> throw (UnknownFieldException(index = decodeElementIndex))
            }
        }
        beginStructure.endStructure(descriptor = descriptor)
        // All eight elements are required; each decoded one sets its bit in seen.
        if ((seen and 0xff) != 0xff) {
            // For example, a payload without attachments ends with seen = 0x7f, so decoding fails
            // here before any !! below is reached.
            throwMissingFieldException(seen, 0xff, descriptor)
        }
        // After the mask check every non-null local has been assigned, so the !! assertions hold.
        // role and status are wrapped back into Role and MessageStatus, and only deletedAt may
        // stay null.
        return ChatMessage(
            id = id!!,
            conversationId = conversationId!!,
            role = Role(role!!),
            content = content!!,
            status = MessageStatus(status!!),
            createdAt = createdAt!!,
            deletedAt = deletedAt,
            attachments = attachments!!
        )
    }

    /**
     * The order must match the descriptor indices. Indices 2 and 4 reuse the RoleSerializer and
     * MessageStatus serializer used by serialize and deserialize, and index 7 reuses the same
     * ChatMessage.childSerializers entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            RoleSerializer,
            StringSerializer,
            MessageStatus.serializer(),
            InstantIso8601Serializer,
            InstantIso8601Serializer.nullable,
            ChatMessage.childSerializers[7]!!
        )
}
