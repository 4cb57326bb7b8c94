/*
 * Hands one request to each registered reporter in list order, waiting for each suspend call
 * before starting the next.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter

import java.util.concurrent.CopyOnWriteArrayList
import net.elvalia.analyticslib.eventbox.EventRequest

internal class EventReporterExecutor(
    val eventReporters: CopyOnWriteArrayList<EventReporter>
) {

    suspend fun report(request: EventRequest) {
        // Iterates a snapshot of the list, and an exception from one reporter stops all later
        // ones.
        eventReporters.forEach { reporter ->
            reporter.reportEvent(request)
        }
    }
}
