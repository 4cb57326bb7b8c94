/*
 * Renders one chat list row and an expandable suggestions block. The class is invoked once per
 * lazy-list index: user messages get a copy-only view, and every other role gets the full action
 * row, with per-message callbacks bound from the list-wide ones. The composable shows a clickable
 * header that asks the caller to flip the expanded flag, and while expanded it lists one chip per
 * suggestion that reports its index.
 */
package ai.echo.feature.chat.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.chat.model.ChatMessage
import app.chat.model.Conversation
import app.chat.model.Role

/**
 * Holds list-wide data and callbacks. items is what gets indexed, while messages only decides
 * which index counts as last.
 */
internal class MessageItemContent(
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
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val message = items[i]
        if (message.role == Role.user) {
            // Keyed on the callback and the message, so the bound lambda stays the same instance
            // across recompositions until either of them changes.
            val onMessageCopyClick = remember(onCopyClick, message) { { onCopyClick(message) } }
            CopyableMessage(message = message, onCopyClick = onMessageCopyClick, null)
        } else {
            val chatbot = conversation.chatbot
            // With rewriteAvailable true and five messages, only i = 4 is last; i = 0 never is,
            // even when it is the only message.
            val isLast = rewriteAvailable && i > 0 && i == messages.lastIndex
            val onMessageCopyClick = remember(onCopyClick, message) { { onCopyClick(message) } }
            // Bound the same way as the copy callback, so it changes only when onListenClick or
            // the message changes.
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

// The suggestions block (from MessageItemContent.2.kt, the other copy of this file): a header that
// expands or collapses the chips, each chip handing back its index.
@Composable
fun MessageItemContent(
    blur: (IntSize, IntSize) -> Unit,
    blurText: String,
    blurExpanded: Boolean,
    blurScope: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    blurBlocks: List<String>,
    onSuggestionClick: (Int) -> Unit
) {
    // blur receives the start and end sizes each time the column's size animation finishes, for
    // example after expanding or collapsing.
    Column(Modifier.animateContentSize(finishedListener = blur)) {
        // The click only reports the opposite of blurExpanded (false gives true); the header
        // changes only once the caller passes the new value back in.
        EmptyChatState(
            text = blurText,
            enabled = blurExpanded,
            selected = blurScope,
            modifier = Modifier
                .clickable { onExpandedChange(!blurExpanded) }
                .padding(8.dp)
        )

        if (blurExpanded) {
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
            ) {
                // A 4 dp spacer comes before every chip except the first, so three suggestions get
                // two gaps; an empty list leaves an empty padded column.
                blurBlocks.forEachIndexed { index, suggestion ->
                    if (index != 0) Spacer(modifier = Modifier.height(4.dp))
                    SuggestionChip(
                        label = suggestion,
                        onClick = { onSuggestionClick(index) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
