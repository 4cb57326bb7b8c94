/*
 * Forwards an event to the tracker's listener only when every filter allows it.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.tracker

import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.TrackerData
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter

/**
 * Hands each event its filters allow to the tracker's listener.
 */
internal class TrackerReporter(
    private val trackerData: TrackerData,
    private val filters: Collection<EventFilter>,
) : EventReporter {

    override suspend fun reportEvent(eventRequest: EventRequest) {
        // all is true for an empty collection, so no filters means every event is forwarded; it
        // stops at the first filter that refuses.
        if (filters.all { it.isAllowed(eventRequest) }) {
            trackerData.listener.onEvent(eventRequest)
        }
    }
}
