/*
 * Forwards each value from the repository's message stream for the given conversation into this
 * collector until that stream completes.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.data.repository.ChatRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any>.collectMessages(conversationId: String, chatRepository: ChatRepositoryImpl) {
    emitAll(
        chatRepository.observeMessages(conversationId)
    )
}
