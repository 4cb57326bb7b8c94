/*
 * Thin wrapper over EventBox. track builds an event from its name, the non-null parameters and the
 * payload map. setUserProperties sends the non-null pairs. Both filter through nonNull first.
 */
package ai.echo.core.data.analytics

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBuilder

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
        // The payloads ride with the request, so AnalyticsInterceptor can add its Room-derived fields.
        EventBox.sendEvent(EventBuilder(eventName, mapOf(*nonNull(params)), payloads).build())
    }

    fun setUserProperties(vararg properties: Pair<String, Any?>) {
        EventBox.setUserProperties(mapOf(*nonNull(properties)))
    }

    /**
     * Example: ("a" to 1, "b" to null) becomes ("a" to 1). When keys repeat, the mapOf calls above
     * keep the last pair.
     */
    private fun nonNull(pairs: Array<out Pair<String, Any?>>): Array<Pair<String, Any>> =
        pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toTypedArray()
}
