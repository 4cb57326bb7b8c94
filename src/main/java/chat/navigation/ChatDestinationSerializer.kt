/*
 * Serializes ChatDestination with kotlinx.serialization by element index. The descriptor fixes
 * four elements at indices 0 to 3, and serialize, deserialize and childSerializers all rely on
 * that order. The file-level suppression lets it use the library's internal serializer classes.
 * Encoding always writes from and writes each optional string only when needed; decoding accepts
 * elements in any order and fails only when from is absent or an index is unknown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chat.navigation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [ChatDestination].
 */
@OptIn(InternalSerializationApi::class)
object ChatDestinationSerializer : GeneratedSerializer<ChatDestination> {
    /**
     * The serial name is a fixed string that does not follow this file's package, so renaming or
     * moving the class leaves encoded data unchanged. The count 4 must equal the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.echo.feature.chat.navigation.ChatDestination", this, 4).apply {
        // Only from is required; the other three are optional, so a decoder may omit them.
        addElement("from", isOptional = false)
        addElement("conversationId", true)
        addElement("chatbotId", true)
        addElement("assistantModelId", true)
    }

    override fun serialize(encoder: Encoder, value: ChatDestination) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.from)
        // A null optional value is skipped unless the format asks for defaults. For example, with
        // conversationId = null and defaults not encoded, the key is absent, and decoding leaves
        // it null again, giving an equal object.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.conversationId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.conversationId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.chatbotId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                value.chatbotId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.assistantModelId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                StringSerializer,
                value.assistantModelId
            )
        }
        // Closes the structure opened by beginStructure; every element must be written before this
        // call.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Entry i is the serializer for descriptor index i; only index 0 is non-nullable, matching the
     * required from.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Each local starts as null, so an optional element that never appears keeps null, which is
     * the constructor default.
     */
    override fun deserialize(decoder: Decoder): ChatDestination {
        var from: String? = null
        var conversationId: String? = null
        var chatbotId: String? = null
        var assistantModelId: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldDecode = true
        while (shouldDecode) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop; any
            // index outside 0 to 3 throws UnknownFieldException.
            when (val decodedIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldDecode = false
                0 -> from = compositeDecoder.decodeStringElement(descriptor, decodedIndex)
                // The current value is passed as the previous one, so a repeated key simply
                // replaces the earlier value.
                1 -> conversationId = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    decodedIndex,
                    StringSerializer,
                    conversationId
                ) as String?

                2 -> chatbotId = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    decodedIndex,
                    StringSerializer,
                    chatbotId
                ) as String?

                3 -> assistantModelId = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    decodedIndex,
                    StringSerializer,
                    assistantModelId
                ) as String?

                else -> throw UnknownFieldException(decodedIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A missing from raises MissingFieldException naming the field and the serial name; the
        // optional fields pass through as null.
        return ChatDestination(
            from = from ?: throw MissingFieldException("from", descriptor.serialName),
            conversationId = conversationId,
            chatbotId = chatbotId,
            assistantModelId = assistantModelId,
        )
    }
}
