/*
 * Adapts a collector of T into one that accepts SessionData. Each emitted session is reduced to
 * its sessionCount, cast unchecked to T and passed downstream.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

import kotlinx.coroutines.flow.FlowCollector
import net.elvalia.analyticslib.eventbox.internal.session.SessionData

class SubsStatusMapCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<SessionData> {
    override suspend fun emit(value: SessionData) {
        val d = value.sessionCount as T
        downstream.emit(d)
    }
}
