/*
 * Stamps each outgoing event with the current session count and session id. It changes the given
 * builder in place and returns that same instance.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBuilder
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.session.SessionIdGenerator

internal class DefaultEventBoxInterceptor(
    private val sessionDataSource: SessionDataSource
) : EventBoxInterceptor {

    override suspend fun intercept(eventBuilder: EventBuilder): EventBuilder {
        // Takes only the flow's first emission, so this waits until the data source emits and then
        // stops collecting.
        val sessionCount = sessionDataSource.sessionCountFlow()
            .first()
        with(eventBuilder) {
            addDataItem("mySessionCnt" to sessionCount)
            addDataItem("mySessionId" to SessionIdGenerator.getSessionId())
        }
        return eventBuilder
    }
}
