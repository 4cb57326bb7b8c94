/*
 * Filters a string flow so only non-empty values reach the upstream collector.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyStringFlowCollector(
    private val upstream: FlowCollector<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Empty strings are dropped silently, but whitespace-only strings still pass.
        if (value.isNotEmpty()) {
            upstream.emit(value)
        }
    }
}
