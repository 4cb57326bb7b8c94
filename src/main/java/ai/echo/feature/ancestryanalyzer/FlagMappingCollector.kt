/*
 * Adapts a collector of nullable Booleans to take nullable BooleanResult values. Each result is
 * reduced to its isSuccess flag, and a null result passes on as null.
 */
package ai.echo.feature.ancestryanalyzer

import ai.core.payment.model.BooleanResult
import kotlinx.coroutines.flow.FlowCollector

// Forwards the pro flag of each payment state; null while the state is not known yet.
class FlagMappingCollector(
    private val downstream: FlowCollector<Boolean?>,
) : FlowCollector<BooleanResult?> {
    override suspend fun emit(value: BooleanResult?) {
        downstream.emit(value?.isSuccess)
    }
}
