/*
 * Serializes AssistantModel as an inline value whose descriptor declares a single element, id.
 * serialize and deserialize write and read only that string through encodeInline and decodeInline,
 * so a format sees a plain string rather than an object. childSerializers lists StringSerializer
 * to match that one element. The file-level suppression lets this code reach kotlinx.serialization
 * internals such as InlineClassDescriptor.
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
object AssistantModelSerializer : GeneratedSerializer<AssistantModel> {
    /**
     * The serial name is fixed here and is not taken from the class's package, so renaming the
     * Kotlin class leaves the serialized type name unchanged.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor(
            "ai.echo.core.data.model.AssistantModel",
            this,
        ).apply {
            addElement(
                "id",
                false
            )
        }

    override fun serialize(
        encoder: Encoder,
        value: AssistantModel,
    ) {
        val id = value.id
        encoder.encodeInline(descriptor)?.encodeString(id)
    }

    override fun deserialize(decoder: Decoder): AssistantModel {
        // Builds a fresh AssistantModel from the decoded string; any string, even an empty one, is
        // accepted as an id.
        val id = decoder.decodeInline(descriptor).decodeString()
        return AssistantModel(id)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }
}
