/*
 * Writes N as the bare Int held in its value property and reads a bare Int back into a new N. The
 * inline descriptor declares one underlying element, so the format sees a plain number, not an
 * object. If encodeInline yields null, serialize writes nothing.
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

object IntValueSerializer : GeneratedSerializer<N> {
    override val descriptor: InlineClassDescriptor =
        InlineClassDescriptor("ai.echo.core.chatapi.model.N", this)

    init {
        descriptor.addElement("value", false)
    }

    override fun serialize(encoder: Encoder, `value`: N) {
        val descriptor = descriptor
        val inlineEncoder = encoder.encodeInline(descriptor) ?: return
        inlineEncoder.encodeInt(`value`.`value`)
    }

    override fun deserialize(decoder: Decoder): N {
        val descriptor = descriptor
        val value = decoder.decodeInline(descriptor).decodeInt()
        return N(value)
    }

    /**
     * The single child serializer matches the one Int element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())
}
