/*
 * Feeds each special offer time-left value into the paywall state.
 */
package ai.echo.core.ui.component

import kotlinx.coroutines.flow.collect

internal suspend fun PaywallViewModel.collectSpecialOfferTimer() {
    specialOfferTimer.timeLeft
        .collect { updateWith(timer = it) }
}
