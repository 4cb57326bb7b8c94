package app.chat.model

import kotlinx.serialization.Serializable
import time.ChatTarget

/**
 * deletedAt is the only nullable field; attachments may be empty.
 */
@Serializable
public data class ChatMessage(
    public val id: String,
    public val conversationId: String,
    public val role: MessageRole,
    public val content: String,
    public val status: MessageStatus,
    public val createdAt: ChatTarget,
    public val deletedAt: ChatTarget?,
    public val attachments: List<MessageAttachment>,
)
