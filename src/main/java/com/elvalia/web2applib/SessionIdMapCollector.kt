/*
 * Adapts a flow of session records into a flow of counts by forwarding only each record's
 * sessionCount downstream.
 */
package com.elvalia.web2applib

import kotlinx.coroutines.flow.FlowCollector
import net.elvalia.analyticslib.eventbox.internal.session.SessionData

class SessionIdMapCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<SessionData> {
    override suspend fun emit(value: SessionData) {
        collector.emit(value.sessionCount)
    }
}
