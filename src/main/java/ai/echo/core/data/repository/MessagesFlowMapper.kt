package ai.echo.core.data.repository

import app.chat.model.ChatMessage
import entity.MessageWithParts
import kotlinx.coroutines.flow.FlowCollector
import mapper.toChatMessages

/**
 * Receives stored messages with their attachments and emits them as chat messages.
 */
internal class MessagesFlowMapper(
    private val upstream: FlowCollector<List<ChatMessage>>,
) : FlowCollector<List<MessageWithParts>> {
    override suspend fun emit(value: List<MessageWithParts>) {
        val model = value
        val messages = model.toChatMessages()
        upstream.emit(messages)
    }
}
