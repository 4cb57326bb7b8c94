/*
 * Renders one favorite chatbot as a themed card, and turns the card's clicks into callbacks that
 * carry that chatbot.
 */
package ai.echo.feature.home

import ai.echo.core.ui.component.ChatbotItemWithTheme
import app.chat.model.Chatbot
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun LazyItemScope.FavoriteChatbotThemedItem(
    items: List<Chatbot>,
    index: Int,
    isUserPro: Boolean,
    onChatbotClick: (Chatbot) -> Unit,
    onFavoriteChatbotClick: (Chatbot) -> Unit,
    onUnfavoriteChatbotClick: (Chatbot) -> Unit,
) {
    // Throws if index is outside items, so the caller must pass an index from this same list.
    val chatbot = items[index]
    // The card is fixed at 186.dp tall, whatever its content. Both remember blocks are keyed on
    // the chatbot and on every callback they call, so a changed handler is never left stale. A
    // true flag goes to the favorite callback and a false flag goes to the unfavorite callback.
    ChatbotItemWithTheme(
        modifier = Modifier.height(186.dp),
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
    )
}
