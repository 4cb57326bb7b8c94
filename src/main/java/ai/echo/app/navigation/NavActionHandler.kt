/*
 * Two function-object adapters turn a pair of strings into a NavController navigation: one opens a
 * paywall, the other opens a chat destination.
 */
package ai.echo.app.navigation

import androidx.navigation.NavController
import chat.navigation.ChatDestination
import navigation.navigateTo
import navigation.PaywallArgs

class NavActionHandler(private val navController: NavController) : (String, String) -> Unit {
    override fun invoke(paywallId: String, source: String) {
        // No chatbot id is given here, so the paywall args carry null for it.
        navController.navigateTo(PaywallArgs(paywallId, source, null), null)
    }
}

class ChatNavigator(private val navController: NavController) : (String, String) -> Unit {
    override fun invoke(chatbotId: String, from: String) {
        navController.navigateTo(ChatDestination(from = from, chatbotId = chatbotId), null)
    }
}
