/*
 * Removes a favorite by passing the chatbot id to the repository's removeFavorite.
 */
package ai.echo.feature.discoversection

internal suspend fun DiscoverSectionViewModel.unfavoriteChatbot(id: String) {
    chatbotsRepository.removeFavorite(id)
}
