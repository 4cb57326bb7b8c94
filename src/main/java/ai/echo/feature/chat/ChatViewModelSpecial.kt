package ai.echo.feature.chat

import ai.echo.core.data.repository.ConversationFlowMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the conversation with the given ID through a [ConversationFlowMapper]
 * that emits into the collector.
 *
 * @param collector The flow collector to emit final conversation maps.
 * @param conversationId The ID of the conversation to observe.
 */
internal suspend fun ChatViewModel.observeConversationBody(
	collector: FlowCollector<ConversationMap?>,
	conversationId: String
) {
	// Collection suspends for as long as the conversation flow emits; each emission goes through
	// the mapper into the collector.
	val conversationFlow = chatRepository.conversationDao.observeConversation(conversationId)
	conversationFlow.collect(
		ConversationFlowMapper(collector, chatRepository)
	)
}
