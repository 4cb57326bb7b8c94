package events

import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.AnalyticsEvent

/**
 * The screens' analytics calls: each sends one event through [Analytics.track]. A payload (the
 * conversation an event is about) is keyed by its class name, as the analytics interceptor reads it.
 */
fun Analytics.logEvent(name: String, vararg params: Pair<String, Any?>) = track(name, *params)

/** Sends [name] with [params] and, when given, the [payload] the event is about. */
fun Analytics.logEvent(name: String, params: Array<out Pair<String, Any?>>, payload: AnalyticsEvent?) =
    trackEvent(name, params, payload)

/** Sends [name] with [params] and, when given, the [payload] the event is about. */
fun Analytics.trackEvent(name: String, params: Array<out Pair<String, Any?>>, payload: AnalyticsEvent?) =
    track(name, *params, payloads = listOfNotNull(payload).associateBy { it::class.java.simpleName })
