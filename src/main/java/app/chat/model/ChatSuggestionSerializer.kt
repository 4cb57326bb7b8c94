package app.chat.model

import app.codec.ValueDecoder
import app.codec.ValueEncoder
import generated.InlineDescriptor
import generated.ModelSerializer
import generated.StringCodec
import serial.ValueSerializer
import serialization.ConversationEntityAdapter

/**
 * Stores ChatSuggestion as an inline string; the descriptor holds the single "value" element.
 */
object ChatSuggestionSerializer : ModelSerializer<ChatSuggestion> {
    override val descriptor: ConversationEntityAdapter = InlineDescriptor(
            "ai.echo.core.data.model.ChatSuggestion",
            this,
        ).apply {
            addElement(
                "value",
                false
            )
        }

    override fun serialize(
        encoder: ValueEncoder,
        value: ChatSuggestion,
    ) {
        val value = value.value
        // A null inline encoder means nothing is written. deserialize has no matching null path
        // and reads the string directly.
        encoder.encodeInline(descriptor)?.encodeString(value)
    }

    override fun deserialize(decoder: ValueDecoder): ChatSuggestion {
        val value = decoder.decodeInline(descriptor).decodeString()
        return ChatSuggestion(value)
    }

    override fun childSerializers(): Array<ValueSerializer<*>> {
        return arrayOf(
            StringCodec.INSTANCE,
        )
    }
}
