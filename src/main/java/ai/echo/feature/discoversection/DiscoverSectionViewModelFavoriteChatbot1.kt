/*
 * Saves a favorite by passing the chatbot id to the repository's setFavorite.
 */
package ai.echo.feature.discoversection

internal suspend fun DiscoverSectionViewModel.favoriteChatbot(id: String) {
    chatbotsRepository.setFavorite(id)
}
