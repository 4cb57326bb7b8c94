/*
 * Serializes ChatSuggestion as an inline value whose descriptor declares a single element, value.
 * serialize writes only the string through encodeInline, and deserialize reads it back through
 * decodeInline and wraps it, so a format sees a plain string rather than an object.
 * childSerializers lists StringSerializer to match that element. The file-level suppression allows
 * use of kotlinx.serialization internals such as InlineClassDescriptor.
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
object ChatSuggestionSerializer : GeneratedSerializer<ChatSuggestion> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor(
            "ai.echo.core.data.model.ChatSuggestion",
            this,
        ).apply {
            addElement(
                "value",
                false
            )
        }

    override fun serialize(
        encoder: Encoder,
        value: ChatSuggestion,
    ) {
        // This local shadows the parameter, so from here on value is the string and not the
        // ChatSuggestion.
        val value = value.value
        encoder.encodeInline(descriptor)?.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): ChatSuggestion {
        val value = decoder.decodeInline(descriptor).decodeString()
        return ChatSuggestion(value)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }
}
