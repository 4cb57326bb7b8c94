/*
 * Turns a start-new-chat action into the string to save, which is its chatbot id, or null when
 * there is no action.
 */
package ai.echo.feature.favorites

import androidx.compose.runtime.saveable.SaverScope

val ChatbotIdSaver = object : Function2<SaverScope, StartNewChatWithChatbot?, String?> {
    override fun invoke(saverScope: SaverScope, startNewChatWithChatbot: StartNewChatWithChatbot?): String? {
        return startNewChatWithChatbot?.chatbotId
    }
}
