/*
 * Converts ImageContent to and from a structure of two required strings, keyed "url" and
 * "revised_prompt". The descriptor set up in init provides the element indices that serialize,
 * deserialize and childSerializers share. Decoding accepts the two keys in either order and marks
 * each in a bit mask. It fails unless both arrived.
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

object ImageContentSerializer : GeneratedSerializer<ImageContent> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.echo.core.chatapi.model.ImageContent", this,
            2
    )

    init {
        descriptor.addElement("url", false)
        // revisedPrompt is written under a snake_case key; false makes it required, with no
        // default to fall back on.
        descriptor.addElement("revised_prompt", false)
    }

    override fun serialize(encoder: Encoder, `value`: ImageContent) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
            compositeEncoder.encodeStringElement(descriptor, 0, `value`.url)
            compositeEncoder.encodeStringElement(descriptor, 1, `value`.revisedPrompt)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ImageContent {
        val descriptor = descriptor
        // This shadows the parameter with the composite decoder, so later reads and endStructure
        // go through it.
        val `decoder` = decoder.beginStructure(descriptor)
        var url: String? = null
        var revisedPrompt: String? = null
        var bitMask0: Int = 0

        var notFinished = true
        while (notFinished) {
            // -1 ends the loop; any index other than 0, 1 or -1 throws UnknownFieldException.
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    url = decoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    revisedPrompt = decoder.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }
                -1 -> notFinished = false
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)

        // Both elements are required
        if ((bitMask0 and 0x3) != 0x3) {
            // Example: input with only url gives mask 0x1, which fails the 0x3 check, so this
            // throws and names revised_prompt.
            throwMissingFieldException(bitMask0, 0x3, descriptor)
        }

        return ImageContent(
            url = url!!,
            revisedPrompt = revisedPrompt!!,
        )


    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
        )
}
