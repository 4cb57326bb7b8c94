/*
 * Adapts a SessionData collector to take raw values, turning each numeric value into a session
 * count paired with the shared session ID.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import kotlinx.coroutines.flow.FlowCollector

internal class SessionFlowCollector(private val upstream: FlowCollector<SessionData>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Anything other than a non-null Number makes this cast throw.
        upstream.emit(
            SessionData(
                (value as Number).toLong(),
                sessionID = SessionIdGenerator.getSessionId()
            )
        )
    }
}
