/*
 * Filters a Boolean flow down to its true values, forwarding each one to an untyped upstream
 * collector.
 */
package ai.echo.feature.imagegenerator

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(upstream: FlowCollector<Any?>) : FlowCollector<Boolean> {
    val upstream: FlowCollector<Any?>

    // Only true values are passed on
    override suspend fun emit(value: Boolean) {
        // False values are dropped without emitting anything.
        if (value) {
            this.upstream.emit(value)
        }
    }

    init {
        this.upstream = upstream
    }
}
