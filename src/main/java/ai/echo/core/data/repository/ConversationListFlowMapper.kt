/*
 * Maps each emitted list of stored conversations to app models, setting each item's pro flag from
 * its chatbot, and forwards the whole list downstream as one emission.
 */
package ai.echo.core.data.repository

import entity.Conversation
import kotlinx.coroutines.flow.FlowCollector
import mapper.toModel
import app.chat.model.Conversation as ConversationModel

internal class ConversationListFlowMapper(
    private val upstream: FlowCollector<List<ConversationModel>>,
    private val repository : ChatRepositoryImpl
) : FlowCollector<List<Conversation>> {
    override suspend fun emit(value: List<Conversation>) {
        val model = value
        val list = model.map { dto ->
            val chatbot = dto.chatbot?.id?.let { id ->
                repository.chatbotsRepository.getChatbot(id)
            }
            dto.toModel(
                isPro = chatbot?.isPro ?: false
            )
        }
        upstream.emit(list)
    }
}
