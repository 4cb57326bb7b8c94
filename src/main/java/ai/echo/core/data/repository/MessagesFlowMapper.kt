package ai.echo.core.data.repository

import converter.toMessageList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives and emits the same element type; only the conversion through toMessageList changes the
 * list.
 */
internal class MessagesFlowMapper(
    private val upstream: FlowCollector<List<Message>>,
) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        val model = value
        val messages = model.toMessageList()
        upstream.emit(messages)
    }
}
