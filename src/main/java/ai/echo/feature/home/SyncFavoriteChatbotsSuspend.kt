/*
 * Reads the repository's current chatbot list once and keeps only the chatbots that have a
 * favorite instant. It sorts them with ItemLabelComparator and replaces the view model's chatbots
 * state with the result.
 */
package ai.echo.feature.home

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class SyncFavoriteChatbotsSuspend(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        val favorites = viewModel.chatbotsRepository.chatbots.first()
            .filter { chatbot -> chatbot.favoriteInstant != null }
            .sortedWith(ItemLabelComparator())
        viewModel._chatbots.update { favorites }
    }
}
