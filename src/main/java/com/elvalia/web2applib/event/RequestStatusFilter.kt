package com.elvalia.web2applib.event

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that passes only some request statuses on to [upstream].
 */
class RequestStatusFilter(private val upstream: FlowCollector<RequestStatus>) : FlowCollector<RequestStatus> {

    /**
     * Drops the second and fourth request status, forwards all others.
     */
    override suspend fun emit(value: RequestStatus) {
        // Filtering is by declaration position, so reordering the RequestStatus entries changes
        // which statuses are dropped.
        when (value.ordinal) {
            1, 3 -> {
                /* remove from downstream */
                return
            }
        }
        // Only statuses that passed the check above reach this call; dropped ones are never seen
        // downstream.
        upstream.emit(value)
    }
}
