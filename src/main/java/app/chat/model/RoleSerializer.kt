/*
 * Serializes Role as its bare string through the inline-class encoding, so the wrapper adds no
 * nesting in the output. Decoding reads one string and rebuilds a Role through from().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object RoleSerializer : GeneratedSerializer<Role> {
    /**
     * The InlineClassDescriptor has one element named role, which marks Role as a value class
     * around a single string and matches the single StringSerializer in childSerializers.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor(
        "ai.echo.core.data.model.Message.Role",
        this
    ).apply {
        addElement("role", false)
    }

    override fun serialize(encoder: Encoder, value: Role) {
        val str = value.role
        val inlineEnc = encoder.encodeInline(descriptor)
        if (inlineEnc == null) return
        inlineEnc.encodeString(str)
    }

    override fun deserialize(decoder: Decoder): Role {
        // decodeInline returns a decoder for the wrapped value, and decodeString reads the raw
        // role with no check against the predefined roles, so unlisted strings are kept as they
        // are.
        val str = decoder.
        decodeInline(
            descriptor
        ).decodeString()
        return Role.Companion.from(str)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
