/*
 * ChatbotInfoSerializer writes and reads ChatbotInfo as a five-element structure whose indices
 * follow the property order. serialize writes every element, icon and image included even when
 * null, because the descriptor marks none of them optional. deserialize reads elements in whatever
 * order the decoder yields them and records each in a bit mask. The ChatbotInfo seen1 constructor
 * then rejects any mask that is missing an element. Both paths take the Themeable serializer from
 * ChatbotInfo.childSerializers at index 2, and the file suppression lets the code use
 * library-internal serializer objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ChatbotInfoSerializer : GeneratedSerializer<ChatbotInfo> {
    /**
     * The second argument of each addElement is the optional flag. All five are false here, so a
     * decoder must supply every name. The count 5 must match the number of elements added.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.echo.core.data.model.ChatbotInfo", ChatbotInfoSerializer, 5).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("icon", false)
        addElement("image", false)
        addElement("isPro", false)
    }

    override fun serialize(encoder: Encoder, value: ChatbotInfo) {
        val chatbotInfo = value as ChatbotInfo
        val childSerializers = ChatbotInfo.childSerializers
        val compositeOutput = encoder.beginStructure(descriptor)
        with(compositeOutput) {
            encodeStringElement(
                descriptor,
                0,
                chatbotInfo.id
            )
            encodeStringElement(
                descriptor,
                1,
                chatbotInfo.name
            )
            // The cast only fixes the type parameter. The array entry at index 2 is the Themeable
            // of String serializer built in ChatbotInfo.
            encodeNullableSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Themeable<String>>, chatbotInfo.icon)
            encodeNullableSerializableElement(
                descriptor,
                3,
                StringSerializer,
                chatbotInfo.image
            )
            encodeBooleanElement(
                descriptor,
                4,
                chatbotInfo.isPro
            )
            endStructure(descriptor)
        }
    }

    /**
     * icon and image are wrapped with nullable to allow null values, even though the elements
     * themselves are not optional.
     */
    override fun childSerializers() = ChatbotInfo.childSerializers.let {
        val stringSerializer = StringSerializer
        // The descriptor draws each element's descriptor from this array, so the entries must stay
        // in index order.
        arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer,
            it[2]!!.nullable,
            stringSerializer.nullable,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        val childSerializers = ChatbotInfo.childSerializers
        var id: String? = null
        var name: String? = null
        var icon: Themeable<String>? = null
        var image: String? = null
        var isPro = false
        var bitMask0 = 0
        var decodeElementIndex = true
        while (decodeElementIndex) {
            // decodeElementIndex returns -1 once the structure ends. Any index beyond 4 throws
            // UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> decodeElementIndex = false
                0 -> {
                    id = decodeStringElement(
                        descriptor,
                        0
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    name = decodeStringElement(
                        descriptor,
                        1
                    )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    // The current icon goes in as the old value the decoder may build on. A
                    // repeated element simply replaces it and leaves bit 4 set.
                    icon = decodeNullableSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Themeable<String>>, icon)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    image = decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        image
                    )
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    isPro = decodeBooleanElement(
                        descriptor,
                        4
                    )
                    bitMask0 = bitMask0 or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // All validation happens in the seen1 constructor. The false starting value of isPro is
        // never accepted unchecked: a missing isPro leaves bit 16 unset, and the constructor
        // throws.
        ChatbotInfo(
            seen1 = bitMask0,
            id = id,
            name = name,
            icon = icon,
            image = image,
            isPro = isPro
        )
    }
}
