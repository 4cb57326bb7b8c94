/*
 * Encodes an Identifier as its bare string rather than as an object, and decodes a bare string
 * back into one. The inline descriptor tells the format that the wrapper has a single underlying
 * string element, so Identifier("rate_limit_exceeded") appears in JSON as just
 * "rate_limit_exceeded".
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

object IdentifierSerializer : GeneratedSerializer<Identifier> {
    override val descriptor: InlineClassDescriptor =
        InlineClassDescriptor("ai.echo.core.chatapi.model.Identifier", this)

    init {
        descriptor.addElement("value", false)
    }

    override fun serialize(encoder: Encoder, `value`: Identifier) {
        val descriptor = descriptor
        // If encodeInline yields null, nothing is written and the method returns.
        val inlineEncoder = encoder.encodeInline(descriptor) ?: return
        inlineEncoder.encodeString(`value`.`value`)
    }

    override fun deserialize(decoder: Decoder): Identifier {
        val descriptor = descriptor
        val value = decoder.decodeInline(descriptor).decodeString()
        val result = Identifier(value)
        return result
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
