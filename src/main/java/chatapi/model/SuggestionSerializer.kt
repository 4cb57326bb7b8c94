/*
 * Reads and writes Suggestion as the bare string in its value property instead of a nested object,
 * using an inline descriptor with one required element. Decoding wraps whatever string arrives
 * without checking it. serialize returns without output if encodeInline yields null.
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

object SuggestionSerializer : GeneratedSerializer<Suggestion> {
    override val descriptor: InlineClassDescriptor =
        InlineClassDescriptor("ai.echo.core.chatapi.model.Suggestion", this)

    init {
        descriptor.addElement("value", false)
    }

    override fun serialize(encoder: Encoder, `value`: Suggestion) {
        val descriptor = descriptor
        val inlineEncoder = encoder.encodeInline(descriptor) ?: return
        inlineEncoder.encodeString(`value`.`value`)
    }

    override fun deserialize(decoder: Decoder): Suggestion {
        val descriptor = descriptor
        // decodeInline returns a decoder for the single underlying element, which here must be a
        // string.
        val value = decoder.decodeInline(descriptor).decodeString()
        val result = Suggestion(value)
        return result
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
