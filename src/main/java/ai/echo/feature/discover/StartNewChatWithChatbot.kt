package ai.echo.feature.discover

import androidx.compose.runtime.saveable.Saver

data class StartNewChatWithChatbot(
    val chatbotId: String
) {
    companion object {
        /**
         * Saves only the chatbot id; a null value saves nothing, so restore never sees null.
         */
        val Saver = Saver<StartNewChatWithChatbot?, String>(
            save = { it?.chatbotId },
            restore = { StartNewChatWithChatbot(chatbotId = it) }
        )
    }
}
