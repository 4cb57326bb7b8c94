package ai.echo.feature.discoversection

import ai.echo.core.data.analytics.Analytics

/**
 * The event call DiscoverSectionScreen's trackSectionSeeAll makes (logEvent(analytics, name,
 * params)): sends [eventName] with [params] through the app's analytics.
 */
internal fun logEvent(analytics: Analytics, eventName: String, vararg params: Pair<String, Any?>) {
    analytics.track(eventName, *params)
}
