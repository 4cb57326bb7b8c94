package ai.echo.core.data.analytics

/**
 * Increments the paywall view count.
 */
internal fun AnalyticsData.markPaywallViewed(): AnalyticsData {
    // Adds one per call, so viewing the paywall three times gives a count of 3.
    return copy(
        paywallViewCount = paywallViewCount + 1,
    )
}
