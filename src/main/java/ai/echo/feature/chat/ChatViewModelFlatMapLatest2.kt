/*
 * Forwards every message list the repository observes for the given conversation id into the
 * collector.
 */
package ai.echo.feature.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.chat.model.ChatMessage

public suspend fun ChatViewModel.flatMapLatestMessages(collector: FlowCollector<List<ChatMessage>>, it: String) {
    val flow = chatRepository.observeMessages(it)
    collector.emitAll(flow)
}
