package ai.echo.app.navigation

import androidx.navigation.b0
import navigation.navigateTo
import paywall.PaywallArgs

/**
 * Opens the paywall; chatbotId may be null when no chatbot started it.
 */
class PaywallNavigator(private val navController: b0) : (String, String, String?) -> Unit {
    override fun invoke(paywallId: String, source: String, chatbotId: String?) {
        navController.navigateTo(PaywallArgs(paywallId, source, chatbotId), null)
    }
}
