/*
 * Maps Action to and from a bare string: the value is written inline on encode, and the decoded
 * string is wrapped back into an Action.
 */
package chatapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActionSerializer : KSerializer<Action> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.echo.core.chatapi.model.Action") {
            element<String>("value")
        }

    // Written inline as the bare string value.
    override fun serialize(encoder: Encoder, value: Action) {
        encoder.encodeInline(descriptor).encodeString(value.value)
    }

    /**
     * Any string is accepted without checking it, so "unauthorized_image_generation" decodes equal
     * to Action.UNAUTHORIZED_IMAGE_GENERATION and an unknown string still yields an Action.
     */
    override fun deserialize(decoder: Decoder): Action =
        Action(decoder.decodeInline(descriptor).decodeString())
}
