package app.chat.model

import app.codec.ValueDecoder
import app.codec.ValueEncoder
import generated.InlineDescriptor
import generated.ModelSerializer
import generated.StringCodec
import serial.ValueSerializer
import serialization.ConversationEntityAdapter

/**
 * Writes AssistantModel as a single inline string element holding its id.
 */
object AssistantModelSerializer : ModelSerializer<AssistantModel> {
    override val descriptor: ConversationEntityAdapter = InlineDescriptor(
            "ai.echo.core.data.model.AssistantModel",
            this,
        ).apply {
            addElement(
                "id",
                false
            )
        }

    override fun serialize(
        encoder: ValueEncoder,
        value: AssistantModel,
    ) {
        val id = value.id
        // If encodeInline returns null, the safe call skips the write and nothing is emitted for
        // this value.
        encoder.encodeInline(descriptor)?.encodeString(id)
    }

    override fun deserialize(decoder: ValueDecoder): AssistantModel {
        val id = decoder.decodeInline(descriptor).decodeString()
        return AssistantModel(id)
    }

    override fun childSerializers(): Array<ValueSerializer<*>> {
        return arrayOf(
            StringCodec.INSTANCE,
        )
    }
}
