/*
 * Logs each accepted event to the LogSink together with the current user properties, and does
 * nothing when the acceptance policy refuses. User data is read fresh for every reported event.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.debugger

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.logger.LogSink
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserProperties

internal class DebuggerEventReporter(
    private val acceptancePolicy: DebuggerEventReporterAcceptancePolicy,
    private val userDataSource: UserDataSource,
    private val logger: LogSink
) : EventReporter {

    override suspend fun reportEvent(eventRequest: EventRequest) {
        if (!acceptancePolicy.accept()) {
            return
        }

        val userDataFlow = userDataSource.getUserDetailsDataProviderFlow()

        // first() suspends until the flow emits and then takes only that one value, so the log
        // shows user data as of report time; if the flow completes empty, first() throws
        // NoSuchElementException.
        val userProperties = userDataFlow.map {
            UserProperties(it)
        }.first()

        logger.log {
            buildString {
                append("Event Name: ${eventRequest.eventName}\n")
                append("Event Properties: ${eventRequest.eventData}\n")
                append("User Properties: ${userProperties.properties}")
            }
        }
    }
}
