/*
 * Reports a paywall view and, for special offers, records the display date.
 */
package ai.echo.core.ui.component

internal suspend fun PaywallViewModel.notifyViewAndSpecialOffer() {
    analyticsRepository.notifyPaywallViewed()
    if (isSpecialOffer)
        preferencesRepository.setSpecialOfferDisplayDate()
}
