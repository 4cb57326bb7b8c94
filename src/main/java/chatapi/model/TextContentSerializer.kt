/*
 * Encodes a TextContent as a one-field structure holding its text and decodes it back, with that
 * field required. The descriptor uses the short serial name "text" rather than a qualified name,
 * and it carries a JsonClassDiscriminator annotation naming "type".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonClassDiscriminator

object TextContentSerializer : KSerializer<TextContent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("text") {
            element<String>("text")
            annotations = listOf(JsonClassDiscriminator("type"))
        }

    override fun serialize(encoder: Encoder, value: TextContent) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.text)
        }
    }

    override fun deserialize(decoder: Decoder): TextContent =
        decoder.decodeStructure(descriptor) {
            var text: String? = null
            // Keys are matched by index; any index other than 0 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> text = decodeStringElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // The text key is required; if it is absent, MissingFieldException names the field
            // "text" and the serial name "text".
            TextContent(text ?: throw MissingFieldException("text", descriptor.serialName))
        }
}
