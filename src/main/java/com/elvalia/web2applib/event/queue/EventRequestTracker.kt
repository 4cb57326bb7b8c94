/*
 * Hands each event request from the analytics listener to the reporter's safeAddToEventQueue,
 * running that call in a new coroutine on the reporter's scope.
 */
package com.elvalia.web2applib.event.queue

import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventListener
import net.elvalia.analyticslib.eventbox.EventRequest

internal class EventRequestTracker(private val reporter: Web2AppEventReporter) : EventListener {

    override fun onEvent(eventRequest: EventRequest) {
        // onEvent is not a suspend function, so it launches here and returns before the request is
        // added.
        reporter.scope.launch {
            reporter.safeAddToEventQueue(eventRequest)
        }
    }

}
