/*
 * Passes each emitted message list downstream with only user and assistant messages kept, in their
 * original order. A list whose messages are all removed is still emitted, as an empty list.
 */
package ai.echo.feature.imagegenerator

import kotlinx.coroutines.flow.FlowCollector
import app.chat.model.ChatMessage
import app.chat.model.Role

class RoleFilterCollector(
    val upstream: FlowCollector<List<ChatMessage>>,
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        upstream.emit(
            value.filter { message ->
                listOf(Role.user, Role.assistant).contains(message.role)
            },
        )
    }
}
