/*
 * Renders one list row by taking the message at the given index and choosing between a copy-only
 * view and a view with copy and listen actions. Each callback is wrapped in a lambda that already
 * holds the message, so the child views call it with no arguments. For non-user rows, the
 * conversation's chatbot is passed as the participant.
 */
package ai.echo.feature.ancestryanalyzer.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.model.ChatMessage
import app.chat.model.Conversation

class MessageListItemContent(
    private val items: List<ChatMessage>,
    private val onCopyClick: (ChatMessage) -> Unit,
    private val conversation: Conversation,
    private val onListenClick: (ChatMessage) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be a valid position in items, or this lookup throws.
        val message = items[index]

        // User messages can only be copied; other messages can also be listened to
        if (message.role.role == "user") {
            CopyableMessage(message, { onCopyClick(message) }, null)
        } else {
            MessageWithActions(
                message = message,
                participant = conversation.chatbot,
                onCopyClick = { onCopyClick(message) },
                onListenClick = { onListenClick(message) },
            )
        }
    }
}
