/*
 * Renders one favorite chatbot row in a lazy list and turns the row's clicks into callbacks that
 * carry that chatbot.
 */
package ai.echo.feature.home

import ai.echo.core.ui.component.ChatbotItem
import app.chat.model.Chatbot
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun LazyItemScope.FavoriteChatbotItem(
    items: List<Chatbot>,
    index: Int,
    isUserPro: Boolean,
    onChatbotClick: (Chatbot) -> Unit,
    onFavoriteChatbotClick: (Chatbot) -> Unit,
    onUnfavoriteChatbotClick: (Chatbot) -> Unit,
) {
    // Throws if index is outside items, so the caller must pass an index from this same list.
    val chatbot = items[index]
    ChatbotItem(
        chatbot = chatbot,
        isUserPro = isUserPro,
        onClick = remember(onChatbotClick, chatbot) {
            { onChatbotClick(chatbot) }
        },
        onFavoriteClick = remember(onFavoriteChatbotClick, chatbot, onUnfavoriteChatbotClick) {
            { isFavorite: Boolean ->
                if (isFavorite) {
                    onFavoriteChatbotClick(chatbot)
                } else {
                    onUnfavoriteChatbotClick(chatbot)
                }
            }
        },
        null,
        null,
    )
}
