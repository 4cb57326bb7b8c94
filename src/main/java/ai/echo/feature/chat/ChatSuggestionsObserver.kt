/*
 * Passes each true result of the suggestion visibility check, over analytics data and message
 * input, to ChatViewModelCollector, and drops false values.
 */
package ai.echo.feature.chat

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

// Type: ai.echo.feature.chat.ChatSuggestionsObserver
internal class ChatSuggestionsObserver(
    val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        val combiner = SuggestionVisibilityCombiner()
        // combine emits only after both flows have emitted once, then again on each later emission
        // from either.
        viewModel.analyticsRepository.dataFlow
            .combine(viewModel.messageInputState) { analyticsData, messageInput -> combiner(analyticsData, messageInput) }
            .filterNotNull()
            .filter { it }
            .collect(ChatViewModelCollector(0, viewModel))
    }
}
