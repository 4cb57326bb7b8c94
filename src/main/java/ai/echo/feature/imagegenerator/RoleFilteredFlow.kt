/*
 * Wraps upstream without buffering. Each collect call starts upstream's own collection and passes
 * every emitted message list through a RoleFilterCollector built around the caller's collector, so
 * two collectors each run upstream separately.
 */
package ai.echo.feature.imagegenerator

import app.chat.model.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The image generator's kind (2) of the ancestry analyzer's FilteredFlow, which wraps the collector
 * by kind: the message lists of [upstream] with only their user and assistant messages
 * (RoleFilterCollector).
 */
class RoleFilteredFlow(private val upstream: Flow<List<ChatMessage>>, private val kind: Int) : Flow<List<ChatMessage>> {
    /**
     * Suspends until upstream completes, and anything thrown by upstream or by the wrapped
     * collector reaches the caller.
     */
    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) =
        upstream.collect(RoleFilterCollector(collector))
}
