/*
 * Holds one chat message with its role, status, timestamps, optional deletion time and
 * attachments, serialized through MessageSerializer instead of a generated serializer.
 */
package app.chat.model

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = MessageSerializer::class)
public data class ChatMessage(
    public val id: String,
    public val conversationId: String,
    public val role: Role,
    public val content: String,
    public val status: MessageStatus,
    public val createdAt: Instant,
    public val deletedAt: Instant?,
    public val attachments: List<MessageAttachment>,
) {
    /**
     * Positions follow constructor order, from id at 0 to attachments at 7, so reordering or
     * adding properties means updating this table to match.
     */
    public companion object {
        // Indexed by element position; only slot 7 (attachments) has a dedicated serializer.
        public val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, null, null, null, ListSerializer(MessageAttachment.serializer()))
    }
}
