package ai.echo.core.data.analytics

import net.elvalia.analyticslib.eventbox.EventBox

/**
 * The app's analytics entry point: events and user properties go to [EventBox]. Parameters and
 * properties with a null value are left out.
 */
class Analytics {
    /**
     * Sends one event. [payloads] name the conversation or message the event is about, keyed by
     * payload class name ("Conversation", "Message").
     */
    fun track(eventName: String, vararg params: Pair<String, Any?>, payloads: Map<String, AnalyticsEvent> = emptyMap()) {
        // TODO(lead): EventBox.trackEvent takes no payloads yet, so AnalyticsInterceptor never sees
        // them; pass [payloads] once EventBox forwards them to EventBuilder(payload = ...).
        EventBox.trackEvent(eventName, *nonNull(params))
    }

    fun setUserProperties(vararg properties: Pair<String, Any?>) {
        EventBox.setUserProperties(mapOf(*nonNull(properties)))
    }

    private fun nonNull(pairs: Array<out Pair<String, Any?>>): Array<Pair<String, Any>> =
        pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toTypedArray()
}
