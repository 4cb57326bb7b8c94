package ai.echo.feature.chat.component

import ai.echo.core.ui.component.CopyableMessage
import ai.echo.core.ui.component.MessageActions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.model.ChatMessage
import app.chat.model.Conversation
import app.chat.model.Role

private class MessageItemContent(
    private val items: List<ChatMessage>,
    private val conversation: Conversation,
    private val onCopyClick: (ChatMessage) -> Unit,
    private val onListenClick: (ChatMessage) -> Unit,
    private val onRewriteClick: () -> Unit,
    private val onSaveAttachmentClick: (ChatMessage) -> Unit,
    private val onShareAttachmentClick: (ChatMessage) -> Unit,
    private val messages: List<ChatMessage>,
    private val rewriteAvailable: Boolean
) {
    /**
     * User messages get only a copy action; all other roles get the full action row.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val message = items[i]
        if (message.role == Role.User) {
            // Remembered per callback and message, so the lambda stays the same across
            // recompositions until either changes.
            val onMessageCopyClick = remember(onCopyClick, message) { { onCopyClick(message) } }
            CopyableMessage(message = message, onCopyClick = onMessageCopyClick, null)
        } else {
            val chatbot = conversation.chatbot
            // Rewrite shows only when allowed, on the last entry of messages, and never on index
            // 0. The index comes from items but is compared with messages' last index, so both
            // lists must line up.
            val isLast = rewriteAvailable && i > 0 && i == messages.lastIndex
            val onMessageCopyClick = remember(onCopyClick, message) { { onCopyClick(message) } }
            val onMessageListenClick =
                remember(onListenClick, message) { { onListenClick(message) } }
            MessageActions(
                message = message,
                chatbot = chatbot,
                isLast = isLast,
                onCopyClick = onMessageCopyClick,
                onListenClick = onMessageListenClick,
                onRewriteClick = onRewriteClick,
                onSaveAttachmentClick = onSaveAttachmentClick,
                onShareAttachmentClick = onShareAttachmentClick,
                null,
                null
            )
        }
    }
}
