/*
 * Tracks an analytics event with paywall, source, referral and section context placed before the
 * caller's parameters.
 */
package ai.echo.core.ui.component

import kotlin.Pair

internal suspend fun PaywallViewModel.logEvent(name: String, vararg params: Pair<String, Any?>) {
    analytics.track(
        name,
        "paywallId" to paywallId,
        "source" to source,
        "cvChatbotId" to referral,
        "sectionId" to sectionId.loadValue(),
        *params
    )
}
