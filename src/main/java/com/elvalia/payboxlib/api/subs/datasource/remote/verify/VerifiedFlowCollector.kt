/*
 * Lets a flow of SessionData feed a collector of their session counts, passing each value on in
 * order, one per emit, and suspending until the downstream collector returns.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import kotlinx.coroutines.flow.FlowCollector
import net.elvalia.analyticslib.eventbox.internal.session.SessionData

/**
 * Forwards each session's count downstream with an unchecked cast to T, so a wrong T only fails
 * where the value is used.
 */
internal class VerifiedFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<SessionData> {
    override suspend fun emit(value: SessionData) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit(value.sessionCount as T)
    }
}
