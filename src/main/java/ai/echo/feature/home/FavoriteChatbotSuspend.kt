/*
 * Marks one chatbot, by id, as favorite through the view model's repository.
 */
package ai.echo.feature.home

class FavoriteChatbotSuspend(
    private val viewModel: HomeViewModel,
    private val id: String,
) {
    suspend operator fun invoke() {
        viewModel.chatbotsRepository.setFavorite(id)
    }
}
