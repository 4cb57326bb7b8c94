/*
 * Builds the home screen's lazy list as a LazyListScope builder: a discover section, an optional
 * editor picks row, a favorites section and, for non-guests, a start-chat button, each added as
 * its own item in that order. Each callback is forwarded unchanged to the section that receives
 * it, and isGuest becomes each section's isEditMode flag.
 */
package ai.echo.feature.home

import ai.echo.app.navigation.NavigationAction
import ai.echo.core.ui.component.EditorPicksRow
import ai.echo.feature.chat.component.StartChatButton
import ai.echo.feature.discoversection.DiscoverSection
import ai.echo.feature.favorites.FavoritesSection
import androidx.compose.foundation.lazy.LazyListScope
import app.chat.model.Chatbot
import app.chat.model.Conversation
import app.chat.model.ChatbotInfo

class HomeLazyContent(
    private val editorPicks: List<ChatbotInfo>?,
    private val isGuest: Boolean,
    private val chatbots: List<Conversation>,
    private val onConversationEdit: (Chatbot) -> Unit,
    private val onConversationClick: NavigationAction,
    private val onConversationEditClick: NavigationAction,
    private val onEditorPickClick: (ChatbotInfo) -> Unit,
    private val conversations: List<Conversation>,
    private val onFavoricteClick: (Conversation) -> Unit,
    private val onConversationMuted: (Conversation) -> Unit,
    private val onConversationPinned: (Conversation) -> Unit,
    private val onChatbotClick: NavigationAction,
    private val onEditorPickEdit: NavigationAction,
    private val content: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            DiscoverSection(
                chatbots = chatbots,
                isEditMode = isGuest,
                onChatbotClick = onConversationEdit,
                onCreateClick = onConversationClick,
                onEditClick = onConversationEditClick,
            )
        }
        // A null editorPicks list skips the row entirely, while an empty list still adds an item.
        if (editorPicks != null) {
            lazyListScope.item {
                EditorPicksRow(chatbots = editorPicks, isEditMode = isGuest, onChatbotClick = onEditorPickClick)
            }
        }
        // The favorites section gets the conversations list rather than chatbots, along with the
        // delete, hide, create and edit callbacks.
        lazyListScope.item {
            FavoritesSection(
                chatbots = conversations,
                isEditMode = isGuest,
                onChatbotClick = onFavoricteClick,
                onDeleteClick = onConversationMuted,
                onHideClick = onConversationPinned,
                onCreateClick = onChatbotClick,
                onEditClick = onEditorPickEdit,
            )
        }
        // Guests get no StartChatButton, so their list holds three items, or two without editor
        // picks.
        if (!isGuest) {
            lazyListScope.item { StartChatButton(onClick = content) }
        }
    }
}
