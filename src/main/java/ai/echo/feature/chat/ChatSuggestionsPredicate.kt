package ai.echo.feature.chat

import app.chat.model.ChatMessage
import app.chat.model.MessageStatus
import app.chat.model.Role

// Type: ai.echo.feature.chat.ChatSuggestionsPredicate
internal class ChatSuggestionsPredicate {
    // True when there is exactly one user message and the first message is a completed assistant reply.
    suspend operator fun invoke(chatMessages: List<ChatMessage>): Boolean {
        // Any count of user messages other than exactly one gives false, so an empty list never
        // reaches first().
        if (chatMessages.count { it.role == Role.user } == 1) {
            return chatMessages.first().role == Role.assistant && chatMessages.first().status == MessageStatus.COMPLETED
        } else {
            return false
        }
    }
}
