/*
 * Passes only true values on to the wrapped collector and drops false ones without emitting
 * anything.
 */
package com.elvalia.web2applib.event

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            upstream.emit(value)
        }
    }
}
