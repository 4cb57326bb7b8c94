/*
 * Maps OperationType to and from a bare string, writing its value inline and wrapping the decoded
 * string back into an OperationType.
 */
package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationTypeSerializer : KSerializer<OperationType> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.chatapi.model.OperationType") {
            element<String>("value")
        }

    // Written inline as the bare string value.
    override fun serialize(encoder: Encoder, value: OperationType) {
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    /**
     * No check against the known constants: "image-generation" decodes equal to
     * OperationType.IMAGE_GENERATION, and any other string still yields an OperationType.
     */
    override fun deserialize(decoder: Decoder): OperationType =
        OperationType(decoder.decodeInline(descriptor).decodeString())
}
