/*
 * Builds plain shareable text from a conversation's messages and publishes it through shareText.
 */
package ai.echo.core.ui.component

import app.chat.model.Conversation
import app.chat.model.Role
import kotlinx.coroutines.flow.first

suspend fun ConversationMenuViewModel.onShare(
    conversation: Conversation,
    footerText: String,
    applicationLabel: String,
    userLabel: String,
) {
    // Only the first emitted list is used, so later message updates are ignored.
    val messages = chatRepository.observeMessages(conversation.id).first()
    val sb = StringBuilder()
    messages.forEach {
        // Only user and assistant messages go into the shared text
        val label = when (it.role) {
            Role.user -> userLabel
            // Falls back to applicationLabel when chatbot is null or its name is.
            Role.assistant -> conversation.chatbot?.name ?: applicationLabel
            else -> return@forEach
        }
        // Each entry is label, newline, content, blank line, e.g. "You:\nHi\n\n".
        sb.append("$label:\n${it.content}\n\n")
    }
    // The footer is always appended last, even when no message qualifies.
    sb.append("$footerText\n")
    shareText.value = sb.toString()
}
