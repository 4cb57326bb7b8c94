/*
 * Draws one row of a history list, taking the conversation at the given index and showing it as a
 * conversation card.
 */
package ai.echo.feature.history

import ai.echo.core.ui.component.ConversationCard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.chat.model.Conversation

class HistoryConversationsItem(
    private val items: List<Conversation>,
    private val isUserPro: Boolean,
    private val onOpenClick: (Conversation) -> Unit,
) {
    @Composable
    fun LazyItemScope.HistoryItem(index: Int) {
        val conversation = items[index]
        val chatbot = conversation.chatbot
        // This is true only when the user is not pro and the chatbot is pro; a conversation
        // without a chatbot gives false.
        val isProChatbotWithoutPro = !isUserPro && chatbot?.isPro == true

        // The click lambda is remembered per callback and conversation, so the card receives the
        // same lambda across recompositions until either one changes.
        val onOpenClickItem = remember(onOpenClick, conversation) {
            { onOpenClick(conversation) }
        }

        ConversationCard(
            conversation = conversation,
            source = "history",
            isChatBotWithoutPro = isProChatbotWithoutPro,
            onOpenClick = onOpenClickItem,
            modifier = Modifier.animateItem()
        )
    }
}
