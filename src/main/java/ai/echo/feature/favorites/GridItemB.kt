/*
 * Renders one favorites grid cell with the plain ChatbotItem for the chatbot at the given index,
 * wrapping the caller's click, favorite and unfavorite callbacks in handler objects. The handlers
 * sit inside remember, keyed on those callbacks and the chatbot, so ChatbotItem receives the same
 * instances across recompositions until an input changes.
 */
package ai.echo.feature.favorites

import ai.echo.core.ui.component.ChatbotItem
import ai.echo.feature.favorites.ChatbotClickAction as DiscoverActionThunk
import ai.echo.feature.favorites.FavoriteButtonAction as DiscoverBranchHandler
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.model.Chatbot

@Composable
internal fun LazyGridItemScope.GridItemB(
    item: Int,
    items: List<Chatbot>,
    isUserPro: Boolean,
    onChatbotClick: Function1<Chatbot, Unit>,
    onFavoriteChatbotClick: Function1<Chatbot, Unit>,
    onUnfavoriteChatbotClick: Function1<Chatbot, Unit>,
) {
    // The index must be within items, or the list lookup throws an IndexOutOfBoundsException.
    val chatbot = items[item]
    ChatbotItem(
        chatbot = chatbot,
        isUserPro = isUserPro,
        onClick = remember(onChatbotClick, chatbot) { DiscoverActionThunk(onChatbotClick, chatbot, 5) },
        onFavoriteClick = remember(onFavoriteChatbotClick, chatbot, onUnfavoriteChatbotClick) {
            DiscoverBranchHandler(
                onFavoriteChatbotClick,
                chatbot,
                onUnfavoriteChatbotClick,
                5
            )
        },
        modifier = null,
        resources = null,
    )
}
