/*
 * Turns a StartNewChatWithChatbot into its chatbotId for saving, giving null when the value is
 * null.
 */
package ai.echo.feature.discoversection

import androidx.compose.runtime.saveable.SaverScope

object ChatbotIdSaver : (SaverScope, StartNewChatWithChatbot?) -> String? {
    override fun invoke(scope: SaverScope, value: StartNewChatWithChatbot?): String? {
        return value?.chatbotId ?: null
    }
}
