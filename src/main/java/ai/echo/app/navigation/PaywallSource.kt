/*
 * Value holders for paywall openings. The fixed sources share one paywall id and differ only in
 * the source they report, and none of the companion's instances sets a chatbot id. For example,
 * specialOffer(false) gives paywall specialOffer reported from dailyOffer.
 */
package ai.echo.app.navigation

/** A paywall the home screen opens: its id, the source it reports and the chatbot behind it. */
class PaywallSource(val paywallId: String, val from: String, val chatbotId: String? = null) {
    companion object {
        // The home screen's own paywalls (HomeCallback): the pro banner and the top bar's trial.
        val ProBanner = PaywallSource("ogHorror", "homeProBanner")
        val Trial = PaywallSource("ogHorror", "home")

        /** The special offer: after the onboarding of this session, or the daily one (NavigateToPaywall). */
        fun specialOffer(onboardingDisplayed: Boolean) =
            PaywallSource("specialOffer", if (onboardingDisplayed) "afterOnbPaywall" else "dailyOffer")
    }
}
