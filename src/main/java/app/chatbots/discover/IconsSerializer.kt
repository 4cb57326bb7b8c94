/*
 * Reads and writes Icons as a four-element structure of required strings, and ChatbotSerializer
 * uses it for a chatbot's icons element. serialize writes all four strings in index order.
 * deserialize accepts them in any order, sets a seen bit for each and leaves the required-field
 * check to the Icons constructor.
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
internal object IconsSerializer : GeneratedSerializer<Icons> {

    override val descriptor: SerialDescriptor

    /**
     * Element names are in snake case while the properties are in camel case. The order of the
     * addElement calls defines indices 0 to 3, which the methods below use.
     */
    init {
        val serialName = "ai.echo.core.chatbots.model.HomeDiscover.Chatbot.Icons"
        val pluginClass = this
        val flags = 4
        val newValue = PluginGeneratedSerialDescriptor(serialName, pluginClass, flags).also {
            it.addElement("large_dark", false)
            it.addElement("large_light", false)
            it.addElement("small_dark", false)
            it.addElement("small_light", false)
        }
        descriptor = newValue
    }

    override fun serialize(encoder: Encoder, value: Icons) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.largeDark)
        output.encodeStringElement(descriptor, 1, value.largeLight)
        output.encodeStringElement(descriptor, 2, value.smallDark)
        output.encodeStringElement(descriptor, 3, value.smallLight)
        output.endStructure(descriptor)
    }

    /**
     * These are four plain string serializers in descriptor order, none of them nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): Icons {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Fields
        var largeDark: String? = null
        var largeLight: String? = null
        var smallDark: String? = null
        var smallLight: String? = null

        // Bit n marks element n as read, so a complete icon set gives 15.
        var seen = 0
        var decoding = true
        while (decoding) {
            // An index of -1 ends the loop once the decoder has no more elements. Any other
            // unmatched index cannot be stored and aborts decoding.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // If an element repeats, the later string overwrites the earlier one while its
                    // bit stays set.
                    largeDark = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    largeLight = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    smallDark = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    smallLight = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Missing elements surface here as the exception thrown by the Icons seen check, after the
        // structure has been ended.
        return Icons(
            seen = seen,
            largeDark = largeDark,
            largeLight = largeLight,
            smallDark = smallDark,
            smallLight = smallLight,
        )
    }

}
