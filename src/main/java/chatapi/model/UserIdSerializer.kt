/*
 * Serializes UserId in inline form. The descriptor declares one String element named value.
 * serialize writes the wrapped string through encodeInline, and deserialize reads one string back
 * through decodeInline and wraps it.
 */
@file:OptIn(InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

internal object UserIdSerializer: GeneratedSerializer<UserId> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.echo.core.chatapi.model.UserId") {
        element<String>("value")
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    /**
     * Because no structure is opened, a UserId nested in a request appears as a plain string
     * within the enclosing structure.
     */
    override fun serialize(encoder: Encoder, value: UserId) {
        encoder.encodeInline(descriptor).encodeString(value.value)
    }
    override fun deserialize(decoder: Decoder): UserId {

        return UserId(
            value = decoder.decodeInline(descriptor).decodeString()
        )
    }
}
