package tracking

import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.AnalyticsEvent

// The view models' event calls by id: each sends one event through Analytics.track, with the
// conversation and message it is about keyed by their class names, as the analytics interceptor
// reads them.

/** Sends [eventId] about [payload]. */
fun Analytics.trackEvent(eventId: String, payload: AnalyticsEvent) =
    trackEvent(eventId, taxonomyItems = listOf(payload))

/** Sends [eventId] with [parameters], about [taxonomyItems]. */
fun Analytics.trackEvent(
    eventId: String,
    parameters: Array<out Pair<String, Any?>> = emptyArray(),
    taxonomyItems: List<AnalyticsEvent>,
) = track(eventId, *parameters, payloads = taxonomyItems.associateBy { it::class.java.simpleName })
