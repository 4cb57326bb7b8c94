/*
 * Adapts a Long collector to accept SessionData values by forwarding each value's sessionCount.
 */
package ai.core.payment

import kotlinx.coroutines.flow.FlowCollector
import net.elvalia.analyticslib.eventbox.internal.session.SessionData

class SessionIdCollector(val upstream: FlowCollector<Long>) : FlowCollector<SessionData> {
    override suspend fun emit(value: SessionData) {
        upstream.emit(value.sessionCount)
    }
}
