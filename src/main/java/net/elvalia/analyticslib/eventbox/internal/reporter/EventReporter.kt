/*
 * Declares the suspending contract that every event reporter implements.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter

import net.elvalia.analyticslib.eventbox.EventRequest

interface EventReporter {
    /**
     * Reports one request; suspends while the reporter does its work.
     */
    suspend fun reportEvent(eventRequest: EventRequest)
}
