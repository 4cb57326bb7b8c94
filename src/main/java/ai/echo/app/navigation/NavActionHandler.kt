package ai.echo.app.navigation

import androidx.navigation.b0
import chat.ChatNavArgs
import navigation.navigateTo
import paywall.PaywallArgs

/**
 * Opens the paywall with no chatbot id attached, for callers that only have an id and source.
 */
class NavActionHandler(private val navController: b0) : (String, String) -> Unit {
    override fun invoke(paywallId: String, source: String) {
        navController.navigateTo(PaywallArgs(paywallId, source, null), null)
    }
}

/**
 * Arguments are invoked as (chatbotId, from), the reverse of the ChatNavArgs named order.
 */
class ChatNavigator(private val navController: b0) : (String, String) -> Unit {
    override fun invoke(chatbotId: String, from: String) {
        navController.navigateTo(ChatNavArgs(from = from, chatbotId = chatbotId), null)
    }
}
