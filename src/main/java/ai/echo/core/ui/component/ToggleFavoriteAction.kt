/*
 * Closes the menu, then favorites or unfavorites the conversation's chatbot through the view
 * model, choosing the call from the isFavorite value fixed at construction.
 */
package ai.echo.core.ui.component

import app.chat.model.Conversation

internal class ToggleFavoriteAction(
    private val onDismiss: () -> Unit,
    private val isFavorite: Boolean,
    private val viewModel: ConversationMenuViewModel,
    private val conversation: Conversation
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        if (isFavorite) {
            viewModel.unfavoriteChatbot(conversation.chatbot?.id ?: "")
        } else {
            viewModel.favoriteChatbot(conversation.chatbot?.id ?: "")
        }
    }
}
