/*
 * Two thin forwarders: isActive reads a State's value, and logEvent passes name and params
 * unchanged to Analytics.track.
 */
package utils

import ai.echo.core.data.analytics.Analytics

import androidx.compose.runtime.State

/** The value of a Boolean state (the getter of a `by` delegated State<Boolean>, as R8 kept it). */
fun isActive(state: State<Boolean>): Boolean = state.value

/** The event call of the settings links (SettingsLinkAction): sends [name] with [params] through the app's analytics. */
fun logEvent(analytics: Analytics, name: String, vararg params: Pair<String, Any?>) {
    analytics.track(name, *params)
}
