/*
 * Forwards a pair of list and status to the wrapped collector only when there is an item to send,
 * and drops every other pair.
 */
package com.elvalia.web2applib.event

import kotlinx.coroutines.flow.FlowCollector

class StatusFilterCollector(
    private val upstream: FlowCollector<Pair<List<String>, RequestStatus>>
) : FlowCollector<Pair<List<String>, RequestStatus>> {
    override suspend fun emit(value: Pair<List<String>, RequestStatus>) {
        val list = value.first
        val status = value.second
        // For example, a non-empty list with Started is dropped, while the same list with
        // Retriable passes.
        val hasItemToSend = list.isNotEmpty() && (status == RequestStatus.Success || status == RequestStatus.Retriable)
        if (hasItemToSend) {
            upstream.emit(value)
        }
    }
}
