/*
 * Opens a paywall through the NavController. It takes either three separate values or a
 * PaywallSource that supplies the same three.
 */
package ai.echo.app.navigation

import androidx.navigation.NavController
import navigation.navigateTo
import navigation.PaywallArgs

class PaywallNavigator(private val navController: NavController) : (String, String, String?) -> Unit {
    override fun invoke(paywallId: String, source: String, chatbotId: String?) {
        // chatbotId may be null and is passed through unchanged.
        navController.navigateTo(PaywallArgs(paywallId, source, chatbotId), null)
    }

    /** Opens the paywall that [source] names. */
    operator fun invoke(source: PaywallSource) = invoke(source.paywallId, source.from, source.chatbotId)
}
