/*
 * Renders one page of the home pager. Indexes below chatbots.size show a ConversationCard for that
 * conversation, and the index equal to chatbots.size shows NewChatButton. The pager therefore
 * needs exactly one more page than there are conversations.
 */
package ai.echo.feature.home

import ai.echo.app.navigation.NavigationAction
import ai.echo.core.data.util.DeferredAction
import ai.echo.core.ui.component.ConversationCard
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.model.Conversation

class HomePagerContent(
    private val chatbots: List<Conversation>,
    private val navigator: NavigationAction,
    private val isEditing: Boolean,
    private val onChatbotClick: (Conversation) -> Unit,
) : @Composable (PagerScope, Int, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        pageIdx: Int,
        composer: Composer,
        realIdx: Int,
    ) {
        if (pageIdx != chatbots.size) {
            val chatbot = chatbots[pageIdx]
            // isPro is true only outside edit mode, when the conversation's chatbot exists and is
            // marked pro; a null chatbot counts as false.
            val isPro = !isEditing && chatbot.chatbot?.isPro ?: false
            // The click wrapper is remembered per callback and conversation, so recomposing with
            // the same pair reuses it.
            val onClick = remember(onChatbotClick, chatbot) { DeferredAction(11, onChatbotClick, chatbot) }
            ConversationCard(
                chatbot = chatbot,
                source = "home",
                isPro = isPro,
                onClick = onClick,
                modifier = Modifier.widthIn(min = 104.dp),
            )
        } else {
            NewChatButton(navigator = navigator)
        }
    }
}
