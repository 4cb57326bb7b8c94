/*
 * Encodes a Style as its bare string, so Style.vivid appears as "vivid" rather than as an object,
 * and rebuilds a Style from a bare string. Decoding does not check against the predefined values,
 * so any string, such as "sepia", yields a Style.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object StyleSerializer : GeneratedSerializer<Style> {
    override val descriptor: InlineClassDescriptor =
        InlineClassDescriptor("ai.echo.core.chatapi.model.Style", this)

    init {
        // The single element, required because of false, is the underlying string that
        // childSerializers lists again.
        descriptor.addElement("value", false)
    }

    override fun serialize(encoder: Encoder, `value`: Style) {
        val descriptor = descriptor
        val inlineEncoder = encoder.encodeInline(descriptor) ?: return
        inlineEncoder.encodeString(`value`.`value`)
    }

    override fun deserialize(decoder: Decoder): Style {
        val descriptor = descriptor
        val value = decoder.decodeInline(descriptor).decodeString()
        val result = Style(value)
        return result
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
