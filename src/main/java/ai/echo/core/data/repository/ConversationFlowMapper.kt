/*
 * Maps each stored conversation to the app model, looking up its chatbot through the chat
 * repository to set the pro flag, then forwards it downstream.
 */
package ai.echo.core.data.repository

import entity.Conversation
import kotlinx.coroutines.flow.FlowCollector
import mapper.toModel
import app.chat.model.Conversation as ConversationModel

internal class ConversationFlowMapper(
    private val upstream: FlowCollector<ConversationModel>,
    private val repository : ChatRepositoryImpl
) : FlowCollector<Conversation> {
    override suspend fun emit(value: Conversation) {
        val model = value
        // A conversation with no chatbot id, or whose chatbot is not found, gets isPro false.
        val chatbot = model.chatbot?.id?.let { id ->
            repository.chatbotsRepository.getChatbot(id)
        }
        val conversation = value.toModel(isPro = chatbot?.isPro ?: false)
        upstream.emit(conversation)
    }
}
