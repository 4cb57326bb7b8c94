package ai.echo.feature.favorites

import androidx.compose.runtime.saveable.Saver

data class StartNewChatWithChatbot(
    val chatbotId: String
) {
    /**
     * The saver keeps just the chatbot id, since that is the only field.
     */
    companion object {
        // Saves the chatbot id and restores the action from it.
        val SAVER = Saver(
            ChatbotIdSaver,
            ChatbotIdRestorer,
        )
    }
}
