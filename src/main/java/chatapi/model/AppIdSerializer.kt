/*
 * Serializes AppId in inline form. The descriptor declares a single String element named value.
 * serialize and deserialize pass the wrapped string through the encoder's and decoder's inline
 * form.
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

internal object AppIdSerializer: GeneratedSerializer<AppId> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.echo.core.chatapi.model.AppId") {
        element<String>("value")
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    override fun serialize(encoder: Encoder, value: AppId) {
        // Only the wrapped string is written and no structure is opened, so no value key is
        // emitted around it.
        encoder.encodeInline(descriptor).encodeString(value.value)
    }
    override fun deserialize(decoder: Decoder): AppId {

        return AppId(
            value = decoder.decodeInline(descriptor).decodeString()
        )
    }
}
