/*
 * Opens the special-offer paywall, tagging its source by whether onboarding was shown, and passes
 * null as the third argument.
 */
package ai.echo.feature.home

import androidx.compose.runtime.State

fun navigateToPaywall(
    onboardingDisplayed: State<Boolean>,
    currentNavigateToPaywall: State<(String, String, String?) -> Unit>,
) {
    val from = if (onboardingDisplayed.value) "afterOnbPaywall" else "dailyOffer"
    currentNavigateToPaywall.value(
        "specialOffer",
        from,
        null
    )
}
