/*
 * Serializes ResponseCode as an inline Int. The descriptor declares one Int element named value,
 * and both directions pass the wrapped number through the encoder's and decoder's inline form
 * without opening a structure.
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

internal object ResponseCodeSerializer: GeneratedSerializer<ResponseCode> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.echo.core.chatapi.model.ResponseCode") {
        element<Int>("value")
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())
    override fun serialize(encoder: Encoder, value: ResponseCode) {
        encoder.encodeInline(descriptor).encodeInt(value.value)
    }
    /**
     * The decoded Int is wrapped as read, with no range check applied here, so zero or a negative
     * number is passed through unchanged.
     */
    override fun deserialize(decoder: Decoder): ResponseCode {

        return ResponseCode(
            decoder.decodeInline(descriptor).decodeInt()
        )
    }
}
