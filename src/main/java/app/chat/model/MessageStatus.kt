/*
 * Wraps a message status string in an inline value class with a fixed serial name and four
 * predefined statuses.
 */
package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.echo.core.data.model.Message.Status")
@JvmInline
public value class MessageStatus(public val value: String) {
    /**
     * Any other string still builds a valid status, so comparisons against these four must allow
     * for unknown values.
     */
    public companion object {
        public val IN_PROGRESS: MessageStatus = MessageStatus("in_progress")
        public val COMPLETED: MessageStatus = MessageStatus("completed")
        public val FAILED: MessageStatus = MessageStatus("failed")
        public val CANCELLED: MessageStatus = MessageStatus("cancelled")
    }
}
