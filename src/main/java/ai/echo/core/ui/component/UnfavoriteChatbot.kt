/*
 * Passes the chatbot id to chatbotsRepository.removeFavorite, suspending until it returns.
 */
package ai.echo.core.ui.component

suspend fun ConversationMenuViewModel.unfavoriteChatbot(id: String) {
    chatbotsRepository.removeFavorite(id)
}
