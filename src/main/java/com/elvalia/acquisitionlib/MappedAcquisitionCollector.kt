/*
 * Hands every emitted value, null included, straight on to the downstream collector.
 */
package com.elvalia.acquisitionlib

import kotlinx.coroutines.flow.FlowCollector

// The collector PaymentFlowMapper's kind 18 wraps. No file maps the acquisition records through
// that kind, so it hands each value on as it comes.
class MappedAcquisitionCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * emit suspends until downstream has handled the value, so the downstream's backpressure
     * reaches the upstream.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
