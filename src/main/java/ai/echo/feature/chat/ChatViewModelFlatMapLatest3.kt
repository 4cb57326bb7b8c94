/*
 * Picks the suggestions flow from the flag: true forwards a FlowAdapter, and false waits until the
 * current conversation has messages, then loads suggestions once and marks them loaded.
 */
package ai.echo.feature.chat

import ai.echo.core.data.analytics.FlowAdapter
import com.elvalia.web2applib.event.MappedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

public suspend fun ChatViewModel.flatMapLatestChatSuggestions(collector: FlowCollector<Any?>, it: Boolean) {
    val flow = if (it) {
        FlowAdapter(6, null)
    } else {
        // Suspends until the mapped id flow emits, and a non-String value fails the cast.
        val s = MappedFlow(conversationIdFlow, 1).first() as String
        // Suggestions are only built once the conversation has messages.
        chatRepository.observeMessages(s).first { messages -> messages.isNotEmpty() }
        flow { emit(loadChatSuggestions(s)) }
            .onEach { chatSuggestionsLoaded() }
    }
    collector.emitAll(flow)
}
