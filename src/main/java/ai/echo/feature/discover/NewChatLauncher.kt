/*
 * Opens a fixed new chat from the discover screen, or the paywall when the user has no
 * subscription and no usable free entry. Unlike chatbot clicks, no pro check applies here. On the
 * paywall path the fixed chatbot id is stored in selectedChatbot first and then passed to the
 * navigator.
 */
package ai.echo.feature.discover

import ai.echo.app.navigation.PaywallNavigator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Kind 0 starts the image generator chat, any other kind the ancestry analyzer chat.
class NewChatLauncher(
    private val isFreeEntryEnabled: () -> Boolean,
    private val navigation: PaywallNavigator,
    private val onNewChatClick: () -> Unit,
    private val isSubscribed: State<Boolean>,
    private val hasFreeEntry: State<Boolean>,
    private val selectedChatbot: MutableState<StartNewChatWithChatbot?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Example: with no subscription, free entry held and enabled, this gives false, so
            // onNewChatClick runs.
            0 -> if (!isSubscribed.value && (!hasFreeEntry.value || !isFreeEntryEnabled())) {
                val chatbotId = "imageGenerator"
                selectedChatbot.value = StartNewChatWithChatbot(chatbotId = chatbotId)
                // The first navigator argument here differs from the one the other kind passes.
                navigation.invoke("ogPromptImage", "discoverNewChat", chatbotId)
            } else {
                onNewChatClick.invoke()
            }
            else -> if (!isSubscribed.value && (!hasFreeEntry.value || !isFreeEntryEnabled())) {
                val chatbotId = "ancestryAnalyzer"
                selectedChatbot.value = StartNewChatWithChatbot(chatbotId = chatbotId)
                navigation.invoke("ogHorror", "discoverNewChat", chatbotId)
            } else {
                onNewChatClick.invoke()
            }
        }
    }
}
