/*
 * Draws one discover section at a list position through SectionLayout, forwarding the chatbot
 * callbacks unchanged and binding the see-all callback to this section.
 */
package ai.echo.feature.discover

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection

public class DiscoverSectionsItemB(
    private val items: List<DiscoverSection>,
    private val isUserPro: Boolean,
    private val onChatbotClick: (Chatbot) -> Unit,
    private val onFavoriteChatbotClick: (Chatbot) -> Unit,
    private val onUnfavoriteChatbotClick: (Chatbot) -> Unit,
    private val onSeeAllClick: (DiscoverSection) -> Unit
) {

    @Composable
    public operator fun invoke(scope: LazyItemScope, position: Int) {
        // An out-of-range position throws here.
        val section = items[position]

        // remember keeps the bound callback across recompositions until onSeeAllClick or the
        // section changes; the trailing 1 is the only difference from variant A.
        val onSeeAllClickFinal = remember(onSeeAllClick, section) {
            DiscoverActionRunner(onSeeAllClick, section, 1)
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
