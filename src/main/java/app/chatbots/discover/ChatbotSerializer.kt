/*
 * Reads and writes Chatbot as a ten-element structure whose element names are in snake case.
 * serialize writes the elements in index order and leaves out a null optional element unless the
 * format asks for defaults. deserialize loops over whatever indices the decoder reports, stores
 * each value and sets its bit in seen. It then hands all values and seen to Chatbot's secondary
 * constructor, which enforces the required fields. The greetings list serializer comes from
 * Chatbot.childSerializers, and childSerializers() lists one serializer per element in descriptor
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatbots.discover

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object ChatbotSerializer : GeneratedSerializer<Chatbot> {

    override val descriptor: SerialDescriptor

    /**
     * The descriptor receives this object, so it can take element descriptors from
     * childSerializers(). The order of the addElement calls fixes each element's index, which must
     * match the indices used in serialize and deserialize and the seen bits. The boolean marks an
     * element as optional.
     */
    init {
        val serialName = "ai.echo.core.chatbots.model.HomeDiscover.Chatbot"
        val pluginClass = this
        // This is the number of elements added below, so it must change together with them.
        val flags = 10
        val newValue = PluginGeneratedSerialDescriptor(serialName, pluginClass, flags).also {
            it.addElement("id", false)
            it.addElement("name", false)
            it.addElement("is_pro", false)
            it.addElement("is_new", false)
            it.addElement("description", true)
            it.addElement("system_message", true)
            it.addElement("color_type", true)
            it.addElement("greetings", false)
            it.addElement("icons", true)
            it.addElement("image", true)
        }
        descriptor = newValue
    }

    override fun serialize(encoder: Encoder, value: Chatbot) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val childSerializers = Chatbot.childSerializers
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeBooleanElement(descriptor, 2, value.isPro)
        output.encodeBooleanElement(descriptor, 3, value.isNew)
        run {
            // shouldEncodeElementDefault asks the format whether to write an element left at its
            // default. A null description is written only when the format says yes; otherwise the
            // key is dropped, and deserialize later turns it back into null.
            val shouldEncode = output.shouldEncodeElementDefault(descriptor, 4) || value.description != null
            if (shouldEncode) {
                val value2 = value.description
                output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value2)
            }
        }
        run {
            val shouldEncode = output.shouldEncodeElementDefault(descriptor, 5) || value.systemMessage != null
            if (shouldEncode) {
                val value2 = value.systemMessage
                output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value2)
            }
        }
        run {
            val shouldEncode = output.shouldEncodeElementDefault(descriptor, 6) || value.colorType != null
            if (shouldEncode) {
                val value2 = value.colorType
                output.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value2)
            }
        }
        // greetings is required and non-null, so it is always written. The cast relies on slot 7
        // of Chatbot.childSerializers holding the List<String> serializer.
        output.encodeSerializableElement(descriptor, 7, childSerializers[7] as KSerializer<List<String>>, value.greetings)
        run {
            val shouldEncode = output.shouldEncodeElementDefault(descriptor, 8) || value.icons != null
            if (shouldEncode) {
                val value2 = value.icons
                output.encodeNullableSerializableElement(descriptor, 8, IconsSerializer, value2)
            }
        }
        run {
            val shouldEncode = output.shouldEncodeElementDefault(descriptor, 9) || value.image != null
            if (shouldEncode) {
                val value2 = value.image
                output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value2)
            }
        }
        output.endStructure(descriptor)
    }

    /**
     * Optional elements are wrapped with .nullable so their serializers accept null. This matches
     * the nullable element calls in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Chatbot.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            childSerializers[7]!!,
            IconsSerializer.nullable,
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): Chatbot {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = Chatbot.childSerializers
        // Fields
        var id: String? = null
        var name: String? = null
        // The booleans start as false, but that default never reaches a Chatbot, because Chatbot
        // rejects any seen value missing bit 4 or bit 8.
        var isPro: Boolean = false
        var isNew: Boolean = false
        var description: String? = null
        var systemMessage: String? = null
        var colorType: Int? = null
        var greetings: List<String>? = null
        var icons: Icons? = null
        var image: String? = null

        // Each element index gets one bit, with bit n meaning element n was read. For example, id,
        // name, is_pro, is_new and greetings together give 0x8f = 143.
        var seen = 0
        var decoding = true
        while (decoding) {
            // An index of -1 means the decoder has no more elements and is the only way out of the
            // loop. An index outside 0..9 cannot be mapped to a field and aborts decoding with
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    isPro = input.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    isNew = input.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // The current value is passed as the previous one, so if the element appears
                    // again the format can replace or merge it.
                    description = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), description)
                    seen = seen or 16
                }
                5 -> {
                    systemMessage = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), systemMessage)
                    seen = seen or 32
                }
                6 -> {
                    colorType = input.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), colorType)
                    seen = seen or 64
                }
                7 -> {
                    greetings = input.decodeSerializableElement(descriptor, 7, childSerializers[7] as KSerializer<List<String>>, greetings)
                    seen = seen or 128
                }
                8 -> {
                    icons = input.decodeNullableSerializableElement(descriptor, 8, IconsSerializer, icons)
                    seen = seen or 256
                }
                9 -> {
                    image = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), image)
                    seen = seen or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before Chatbot validates seen. A missing-field error therefore
        // arises only after the decoder has consumed the whole object.
        input.endStructure(descriptor)
        return Chatbot(
            seen = seen,
            id = id,
            name = name,
            isPro = isPro,
            isNew = isNew,
            description = description,
            systemMessage = systemMessage,
            colorType = colorType,
            greetings = greetings,
            icons = icons,
            image = image,
        )
    }

}
