/*
 * Strips messages whose role is neither user nor assistant, then forwards the filtered list; an
 * empty result is still emitted.
 */
package ai.echo.feature.chat

import kotlinx.coroutines.flow.FlowCollector
import app.chat.model.ChatMessage
import app.chat.model.Role

class MessageRoleFilterCollector(
    private val upstream: FlowCollector<List<ChatMessage>>
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        // Membership uses Role equality, so only these two role values pass.
        val displayableRoles = listOf(Role("user"), Role("assistant"))
        val filteredMessages = value.filter { message ->
            message.role in displayableRoles
        }
        upstream.emit(filteredMessages)
    }
}
