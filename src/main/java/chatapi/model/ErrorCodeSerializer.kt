/*
 * Turns an ErrorCode into its plain string and back. No check is made against INVALID_IMAGE or
 * IMAGE_UNRECOGNIZABLE, so any code string round-trips unchanged.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ErrorCodeSerializer : kotlinx.serialization.internal.GeneratedSerializer<ErrorCode> {
    /**
     * Holds a single required String element named value, mirroring the one property of ErrorCode.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.chatapi.model.ErrorCode") {
            element("value", kotlinx.serialization.serializer<String>().descriptor, isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ErrorCode,
    ) {
        // Through encodeInline only the inner string is emitted, so an Error's code key carries
        // text such as invalid_image rather than a nested object.
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    override fun deserialize(
        decoder: Decoder,
    ): ErrorCode =
        ErrorCode(
            value = decoder.decodeInline(descriptor).decodeString(),
        )

    /**
     * Has one entry for the descriptor's only element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            kotlinx.serialization.serializer<String>(),
        )
}
