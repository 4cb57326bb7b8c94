/*
 * Reads and writes HomeDiscover as four required elements: a URL prefix string and lists of editor
 * picks, sections and chatbots. The list serializers come from HomeDiscover.childSerializers and
 * are cast back to their element types in both directions. Each slot must therefore hold the list
 * serializer for the matching type. deserialize collects the values and a seen bit mask, then
 * hands both to a HomeDiscover constructor that takes seen.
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
@Suppress("UNCHECKED_CAST")
internal object HomeDiscoverSerializer : GeneratedSerializer<HomeDiscover> {

    override val descriptor: SerialDescriptor

    /**
     * Descriptor indices 0 to 3 must line up with the indices in serialize, deserialize and
     * HomeDiscover.childSerializers. All four elements are marked as required.
     */
    init {
        val serialName = "ai.echo.core.chatbots.model.HomeDiscover"
        val pluginClass = this
        val flags = 4
        val newValue = PluginGeneratedSerialDescriptor(serialName, pluginClass, flags).also {
            it.addElement("url_prefix", false)
            it.addElement("editor_picks", false)
            it.addElement("sections", false)
            it.addElement("chatbots", false)
        }
        descriptor = newValue
    }

    override fun serialize(encoder: Encoder, value: HomeDiscover) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Slots 1 to 3 supply the list serializers. Slot 0 is not read, because the prefix is
        // written as a plain string element.
        val childSerializers = HomeDiscover.childSerializers
        output.encodeStringElement(descriptor, 0, value.urlPrefix)
        output.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<EditorPick>>, value.editorPicks)
        output.encodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<List<Section>>, value.sections)
        output.encodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<List<Chatbot>>, value.chatbots)
        output.endStructure(descriptor)
    }

    /**
     * Slot 0 is built here as String.serializer(). The !! fails at once if any of slots 1 to 3 in
     * HomeDiscover.childSerializers is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = HomeDiscover.childSerializers
        return arrayOf(
            String.serializer(),
            childSerializers[1]!!,
            childSerializers[2]!!,
            childSerializers[3]!!,
        )
    }

    override fun deserialize(decoder: Decoder): HomeDiscover {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = HomeDiscover.childSerializers
        // Fields
        var urlPrefix: String? = null
        var editorPicks: List<EditorPick>? = null
        var sections: List<Section>? = null
        var chatbots: List<Chatbot>? = null

        // Bit n marks element n as read, so with all four present seen is 0b1111 = 15.
        var seen = 0
        var decoding = true
        while (decoding) {
            // An index of -1 means no elements remain and is the only exit from the loop. Indices
            // outside 0..3 have no field and throw UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    urlPrefix = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The list read so far is passed as the previous value. A repeated
                    // editor_picks element therefore reaches the list serializer together with
                    // what came before.
                    editorPicks = input.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<EditorPick>>, editorPicks)
                    seen = seen or 2
                }
                2 -> {
                    sections = input.decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<List<Section>>, sections)
                    seen = seen or 4
                }
                3 -> {
                    chatbots = input.decodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<List<Chatbot>>, chatbots)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The values stay nullable up to this call. What happens to a missing element is left to
        // the HomeDiscover constructor, which receives seen.
        return HomeDiscover(
            seen = seen,
            urlPrefix = urlPrefix,
            editorPicks = editorPicks,
            sections = sections,
            chatbots = chatbots,
        )
    }

}
