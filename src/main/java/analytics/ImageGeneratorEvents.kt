package analytics

import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.AnalyticsEvent

// The event calls of the image generator's view model: an event with one parameter and the
// conversation and message it is about, an event about a conversation only, and the stop event
// with its parameters. The payloads are keyed by their class names, as Analytics.track takes them.

fun Analytics.trackEvent(name: String, param: Pair<String, Any?>, payloads: List<AnalyticsEvent>) =
    track(name, param, payloads = payloads.associateBy { it::class.simpleName!! })

fun Analytics.trackEvent(name: String, payload: AnalyticsEvent) =
    track(name, payloads = mapOf(payload::class.simpleName!! to payload))

fun trackEventWithPayload(analytics: Analytics, name: String, params: Array<Pair<String, Any?>>, payloads: List<AnalyticsEvent>) =
    analytics.track(name, *params, payloads = payloads.associateBy { it::class.simpleName!! })
