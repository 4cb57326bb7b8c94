package ai.echo.feature.history

import analytics.Analytics

import extensions.trackEvent

/**
 * Records that the history screen was viewed.
 */
private fun Analytics.trackHistoryView() {
    trackEvent("historyView")
}
