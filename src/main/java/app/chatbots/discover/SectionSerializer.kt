/*
 * Reads and writes Section as a structure of three strings and a string list. serialize writes id,
 * name, type and the list in index order. deserialize reads elements in whatever order the decoder
 * gives and records each one in a seen bit mask. It then passes the values and the mask to a
 * Section constructor. All three methods take the list serializer from slot 3 of
 * Section.childSerializers.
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

/**
 * Serializer for Section; all four elements are required, and the chatbots element is a list of
 * chatbot ids.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object SectionSerializer : GeneratedSerializer<Section> {

    override val descriptor: SerialDescriptor

    /**
     * The order of the addElement calls sets indices 0 to 3. serialize, deserialize,
     * childSerializers() and the seen bits all follow these indices.
     */
    init {
        val serialName = "ai.echo.core.chatbots.model.HomeDiscover.Section"
        val pluginClass = this
        // This equals the four elements added below.
        val flags = 4
        val newValue = PluginGeneratedSerialDescriptor(serialName, pluginClass, flags).also {
            it.addElement("id", false)
            it.addElement("name", false)
            it.addElement("type", false)
            it.addElement("chatbots", false)
        }
        descriptor = newValue
    }

    override fun serialize(encoder: Encoder, value: Section) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Slot 3 must hold a List<String> serializer for this cast to hold.
        val childSerializers = Section.childSerializers
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.type)
        output.encodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<List<String>>, value.chatbots)
        output.endStructure(descriptor)
    }

    /**
     * The !! fails immediately if slot 3 of Section.childSerializers is null, rather than building
     * an array with a null entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Section.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            childSerializers[3]!!,
        )
    }

    override fun deserialize(decoder: Decoder): Section {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = Section.childSerializers
        // Fields
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var chatbots: List<String>? = null

        // Bit n marks element n as read, so with every element present seen ends at 15.
        var seen = 0
        var decoding = true
        while (decoding) {
            // An index of -1 signals that no elements remain and is the only way the loop ends. An
            // index with no matching field aborts decoding with UnknownFieldException.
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
                    type = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The list decoded so far is passed as the previous value. A repeated chatbots
                    // element therefore reaches the list serializer together with it.
                    chatbots = input.decodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<List<String>>, chatbots)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The values stay nullable until this call. Handling of absent elements rests with the
        // Section constructor, which receives seen.
        return Section(
            seen = seen,
            id = id,
            name = name,
            type = type,
            chatbots = chatbots,
        )
    }

}
