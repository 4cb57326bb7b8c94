/*
 * These three adapters reshape their arguments for the aliased trackEventWithPayload. The first
 * passes its single pair. The second sends no pairs and wraps its one payload in a list. The third
 * spreads an array of pairs into the varargs.
 */
package analytics

import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.AnalyticsEvent
import app.ui.compose.trackEventWithPayload as trackWithPayloads

// The event calls of the image generator's view model: an event with one parameter and the
// conversation and message it is about, an event about a conversation only, and the stop event
// with its parameters. Each hands on to the app's trackEventWithPayload (ComposeHelpers.kt).

fun Analytics.trackEvent(name: String, param: Pair<String, Any?>, payloads: List<AnalyticsEvent>) =
    trackWithPayloads(name, param, payloads = payloads)

fun Analytics.trackEvent(name: String, payload: AnalyticsEvent) =
    trackWithPayloads(name, payloads = listOf(payload))

/**
 * The import is aliased because this file declares its own trackEventWithPayload, so this call
 * reaches the imported one. An empty params array sends only the payloads.
 */
fun trackEventWithPayload(analytics: Analytics, name: String, params: Array<Pair<String, Any?>>, payloads: List<AnalyticsEvent>) =
    analytics.trackWithPayloads(name, *params, payloads = payloads)
