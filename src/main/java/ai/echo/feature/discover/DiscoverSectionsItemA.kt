/*
 * Renders one discover section of a lazy list by passing the section and its chatbot callbacks to
 * SectionLayout, with the see-all callback bound to that section.
 */
package ai.echo.feature.discover

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection

public class DiscoverSectionsItemA(
    private val items: List<DiscoverSection>,
    private val isUserPro: Boolean,
    private val onChatbotClick: (Chatbot) -> Unit,
    private val onFavoriteChatbotClick: (Chatbot) -> Unit,
    private val onUnfavoriteChatbotClick: (Chatbot) -> Unit,
    private val onSeeAllClick: (DiscoverSection) -> Unit
) {

    @Composable
    public operator fun invoke(scope: LazyItemScope, position: Int) {
        val section = items[position]

        // Cached by remember and rebuilt only when the callback or section changes, so
        // recomposition keeps the same object; variant B differs only in passing 1 instead of 0.
        val onSeeAllClickFinal = remember(onSeeAllClick, section) {
            DiscoverActionRunner(onSeeAllClick, section, 0)
        }

        SectionLayout(
            section = section,
            isUserPro = isUserPro,
            onChatbotClick = onChatbotClick,
            onFavoriteChatbotClick = onFavoriteChatbotClick,
            onUnfavoriteChatbotClick = onUnfavoriteChatbotClick,
            onSeeAllClick = onSeeAllClickFinal,
            null
        )
    }
}
