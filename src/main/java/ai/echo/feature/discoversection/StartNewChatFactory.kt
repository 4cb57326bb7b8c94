/*
 * Holds the chatbot id for a new chat; SAVER stores only that id and rebuilds the value from it.
 */
package ai.echo.feature.discoversection

import androidx.compose.runtime.saveable.Saver

data class StartNewChatWithChatbot(val chatbotId: String) {
    companion object {
        val SAVER = Saver<StartNewChatWithChatbot?, String>(
            save = ChatbotIdSaver,
            restore = StartNewChatFactory,
        )
    }
}
