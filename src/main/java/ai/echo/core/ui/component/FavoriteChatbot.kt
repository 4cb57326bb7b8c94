/*
 * Passes the chatbot id to chatbotsRepository.setFavorite, suspending until it returns.
 */
package ai.echo.core.ui.component

suspend fun ConversationMenuViewModel.favoriteChatbot(id: String) {
    chatbotsRepository.setFavorite(id)
}
