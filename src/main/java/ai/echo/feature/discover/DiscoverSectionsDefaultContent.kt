/*
 * Renders one chatbot of a discover section inside a lazy list and picks the item composable from
 * the section's type. Click callbacks are wrapped per chatbot and cached with remember, so
 * recomposition reuses them. An "assistant" section uses the themed item and a "celebrity" section
 * uses the plain one. Any other type draws nothing.
 */
package ai.echo.feature.discover

import ai.echo.core.ui.component.ChatComponents
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection

public class DiscoverSectionsDefaultContent(
    private val items: List<Chatbot>,
    private val section: DiscoverSection,
    private val isUserPro: Boolean,
    private val onChatbotClick: (Chatbot) -> Unit,
    private val onFavoriteChatbotClick: (Chatbot) -> Unit,
    private val onUnfavoriteChatbotClick: (Chatbot) -> Unit
) {

    @Composable
    public operator fun invoke(scope: LazyItemScope, position: Int) {
        // Throws IndexOutOfBoundsException if position is outside items, so the caller must size
        // the list from the same items.
        val chatbot = items[position]
        when (section.type) {
            "assistant" -> {
                // Rebuilt only when the callback or chatbot changes; the two branches differ only
                // in the trailing 0 or 1 argument.
                val onChatbotClickFinal = remember(onChatbotClick, chatbot) {
                    DiscoverActionThunk(onChatbotClick, chatbot, 0)
                }
                // Keyed on all three inputs it captures, so a new favorite or unfavorite callback
                // yields a new handler.
                val onFavoriteChatbotClickFinal = remember(onFavoriteChatbotClick, chatbot, onUnfavoriteChatbotClick) {
                    DiscoverBranchHandler(onFavoriteChatbotClick, chatbot, onUnfavoriteChatbotClick, 0)
                }
                ChatComponents.ChatbotItemWithTheme(
                    chatbot = chatbot,
                    isUserPro = isUserPro,
                    onToggleFavoriteClick = onFavoriteChatbotClickFinal,
                    onItemClick = onChatbotClickFinal,
                    modifier = Modifier.k(186.dp),
                )
            }

            "celebrity" -> {
                val onChatbotClickFinal2 = remember(onChatbotClick, chatbot) {
                    DiscoverActionThunk(onChatbotClick, chatbot, 1)
                }
                val onFavoriteChatbotClickFinal2 = remember(onFavoriteChatbotClick, chatbot, onUnfavoriteChatbotClick) {
                    DiscoverBranchHandler(onFavoriteChatbotClick, chatbot, onUnfavoriteChatbotClick, 1)
                }
                // The last two parameters are passed as null.
                ChatComponents.ChatbotItem(
                    chatbot = chatbot,
                    isUserPro = isUserPro,
                    onNavigateToChat = onChatbotClickFinal2,
                    onToggleFavoriteClick = onFavoriteChatbotClickFinal2,
                    null,
                    null,
                )
            }
        }
    }
}
