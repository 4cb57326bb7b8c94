/*
 * Removes the favorite mark from one chatbot, by id, through the view model's repository.
 */
package ai.echo.feature.home

class UnfavoriteChatbotSuspend(
    private val viewModel: HomeViewModel,
    private val id: String,
) {
    suspend operator fun invoke() {
        viewModel.chatbotsRepository.removeFavorite(id)
    }
}
