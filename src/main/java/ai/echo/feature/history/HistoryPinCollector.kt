/*
 * Turns each result into a plain Boolean that is true only when a non-null result reports success,
 * so null maps to false.
 */
package ai.echo.feature.history

import kotlinx.coroutines.flow.FlowCollector
import ai.core.payment.model.BooleanResult

class HistoryPinCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = (value as BooleanResult?)?.isSuccess == true

        this.downstream.emit(
            result
        )
    }
}
