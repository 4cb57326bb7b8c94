/*
 * Converts ChatCompletionError to and from a two-element structure: an integer "code", then an
 * "identifier" handled by IdentifierSerializer. The descriptor is filled once in init and fixes
 * the element names and indices that serialize, deserialize and childSerializers all rely on.
 * Decoding reads elements in whatever order the format yields them. It records each one in a bit
 * mask and builds the error only after both have been seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object ChatCompletionErrorSerializer : GeneratedSerializer<ChatCompletionError> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.echo.core.chatapi.model.ChatCompletionError", this,
            2
    )

    init {
        // The order of these calls defines indices 0 and 1, and false marks each element as not
        // optional, so decoding demands both.
        descriptor.addElement("code", false)
        descriptor.addElement("identifier", false)
    }

    override fun serialize(encoder: Encoder, `value`: ChatCompletionError) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
            compositeEncoder.encodeIntElement(descriptor, 0, `value`.code)
            compositeEncoder.encodeSerializableElement(descriptor, 1, IdentifierSerializer, `value`.identifier)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ChatCompletionError {
        val descriptor = descriptor
        // This shadows the parameter, so from here on decoder is the composite decoder, and
        // endStructure must be called on it.
        val `decoder` = decoder.beginStructure(descriptor)
        var code: Int? = null
        var identifier: Identifier? = null
        var bitMask0: Int = 0

        var notFinished = true
        while (notFinished) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    code = decoder.decodeIntElement(descriptor, 0)
                    // Each element index has one bit; a repeated code overwrites the value and
                    // sets the same bit again.
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    identifier = decoder.decodeSerializableElement(descriptor, 1,
                            IdentifierSerializer, identifier)
                    bitMask0 = bitMask0 or 0x00000002
                }
                -1 -> notFinished = false
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)

        // Both elements are required
        if ((bitMask0 and 0x3) != 0x3) {
            // Example: input with only code gives mask 0x1, and 0x1 and 0x3 is 0x1, so this throws
            // and names identifier as missing.
            throwMissingFieldException(bitMask0, 0x3, descriptor)
        }

        return ChatCompletionError(
            code = code!!,
            identifier = identifier!!,
        )


    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            IdentifierSerializer,
        )
}
