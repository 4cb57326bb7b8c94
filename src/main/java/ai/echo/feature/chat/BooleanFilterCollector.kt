/*
 * Passes only true values from a Boolean flow on to the wrapped collector, dropping every false.
 */
package ai.echo.feature.chat

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            upstream.emit(value as T)
        }
    }
}
