/*
 * Reads and writes EditorPick as a six-element structure with no optional elements. serialize
 * writes every field in index order. deserialize reads elements in whatever order the decoder
 * reports and records each index as a bit in seen. It then passes the values to EditorPick's
 * seen-checking constructor, which throws if any element was absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatbots.discover

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object EditorPickSerializer : GeneratedSerializer<EditorPick> {

    override val descriptor: SerialDescriptor

    /**
     * The element indices set here are the ones serialize, deserialize and the seen bits use. The
     * false flags mark every element as required, matching EditorPick's 0x3f check.
     */
    init {
        val serialName = "ai.echo.core.chatbots.model.HomeDiscover.EditorPick"
        val pluginClass = this
        // This equals the number of addElement calls below.
        val flags = 6
        val newValue = PluginGeneratedSerialDescriptor(serialName, pluginClass, flags).also {
            it.addElement("id", false)
            it.addElement("name", false)
            it.addElement("description", false)
            it.addElement("image", false)
            it.addElement("is_pro", false)
            it.addElement("is_new", false)
        }
        descriptor = newValue
    }

    override fun serialize(encoder: Encoder, value: EditorPick) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.description)
        output.encodeStringElement(descriptor, 3, value.image)
        output.encodeBooleanElement(descriptor, 4, value.isPro)
        output.encodeBooleanElement(descriptor, 5, value.isNew)
        output.endStructure(descriptor)
    }

    /**
     * There is one serializer per element, in descriptor order. None is nullable, since no element
     * accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): EditorPick {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Fields
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        // false is only a placeholder. The constructor rejects any seen value without bits 16 and
        // 32, so an absent flag never silently becomes false.
        var isPro: Boolean = false
        var isNew: Boolean = false

        // Bit n is set when element n is read, so a complete object ends with 63.
        var seen = 0
        var decoding = true
        while (decoding) {
            // An index of -1 signals that no further elements remain and ends the loop. Any index
            // above 5 has no field here and aborts decoding with UnknownFieldException.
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
                    description = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    image = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    isPro = input.decodeBooleanElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    isNew = input.decodeBooleanElement(descriptor, 5)
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Validation happens in the constructor, after endStructure. A missing element is
        // therefore reported only once the whole object has been read.
        return EditorPick(
            seen = seen,
            id = id,
            name = name,
            description = description,
            image = image,
            isPro = isPro,
            isNew = isNew,
        )
    }

}
