/*
 * Converts MessageInput to and from kotlinx.serialization formats against a descriptor with three
 * elements: value, updatedBy and an optional speechType. The descriptor built in init fixes
 * indices 0, 1 and 2, and serialize, childSerializers and deserialize all rely on them. The
 * serializers for updatedBy and speechType come from MessageInput.elementSerializers. The
 * file-level suppression lets the code reference the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.echo.core.ui.component

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object MessageInputSerializer : GeneratedSerializer<MessageInput> {
    override val descriptor: SerialDescriptor
    init {
        // The count 3 must equal the number of addElement calls. The true flag marks speechType as
        // optional, so input may omit it.
        val serialDesc = PluginGeneratedSerialDescriptor("ai.echo.core.ui.component.MessageInput", this, 3)
        serialDesc.addElement("value", false)
        serialDesc.addElement("updatedBy", false)
        serialDesc.addElement("speechType", true)
        descriptor = serialDesc
    }

    override fun serialize(encoder: Encoder, value: MessageInput) {
        val serializer = encoder.beginStructure(descriptor)
        serializer.encodeStringElement(descriptor, 0, value.value)
        serializer.encodeSerializableElement(descriptor, 1, MessageInput.elementSerializers[1], value.updatedBy)
        // A null speechType is written only when the format asks for defaults, so under default
        // settings it produces no key.
        if (serializer.shouldEncodeElementDefault(descriptor, 2) || value.speechType != null) {
            serializer.encodeNullableSerializableElement(descriptor, 2, MessageInput.elementSerializers[2], value.speechType)
        }
        serializer.endStructure(descriptor)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // The order matches the descriptor indices, and speechType's serializer is made nullable
        // because its value may be null.
        return arrayOf(StringSerializer, MessageInput.elementSerializers[1], MessageInput.elementSerializers[2].nullable)
    }

    override fun deserialize(decoder: Decoder): MessageInput {
        val serializer = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var i = 0
        var flag = true
        var s: String? = null
        var updatedBy: MessageInput.UpdatedBy? = null
        var speechType: MessageInput.SpeechType? = null
        // Elements are read in whatever order the input gives until decodeElementIndex returns -1,
        // the done marker. A repeated key is decoded again and the last value wins.
        while (flag) {
            val index: Int = serializer.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    s = serializer.decodeStringElement(descriptor, 0)
                    // For input holding only value and updatedBy, bits 0x1 and 0x2 give a mask of
                    // 3, and speechType stays null.
                    i = i or 0x1
                }
                1 -> {
                    updatedBy = serializer.decodeSerializableElement(descriptor, 1, MessageInput.elementSerializers[1], updatedBy) as MessageInput.UpdatedBy?
                    i = i or 0x2
                }
                2 -> {
                    speechType = serializer.decodeNullableSerializableElement(descriptor, 2, MessageInput.elementSerializers[2], speechType) as MessageInput.SpeechType?
                    i = i or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        serializer.endStructure(descriptor)
        return MessageInput(i, s, updatedBy, speechType)
    }
}
