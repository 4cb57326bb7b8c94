package com.elvalia.web2applib.event.queue

import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventReporter
import net.elvalia.analyticslib.eventbox.EventRequest

internal class EventRequestTracker(private val reporter: Web2AppEventReporter) : EventReporter {

    override fun track(eventRequest: EventRequest) {
        // Tracking returns immediately; queueing happens later on the reporter's scope.
        reporter.scope.launch {
            reporter.safeAddToEventQueue(eventRequest)
        }
    }

}
