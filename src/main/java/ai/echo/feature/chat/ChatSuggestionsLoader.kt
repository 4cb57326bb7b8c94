/*
 * Loads suggestions for one conversation into a flow by emitting Loading, then Success with the
 * suggestion values.
 */
package ai.echo.feature.chat

import kotlinx.coroutines.flow.FlowCollector
import result.Loading
import result.Success

// Type: ai.echo.feature.chat.ChatSuggestionsLoader
internal class ChatSuggestionsLoader(
    val viewModel: ChatViewModel,
    val conversationId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Loading)
        val suggestions = viewModel.chatRepository.getSuggestions(conversationId).map { it.value }
        // Status 200 is recorded only after getSuggestions returns, so a throw skips both it and
        // Success.
        viewModel.chatStateHelper.setStatusCode(200)
        collector.emit(Success(suggestions))
    }
}
