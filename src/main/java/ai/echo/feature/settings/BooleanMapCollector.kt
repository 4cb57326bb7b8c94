/*
 * Forwards each value as a Boolean: true only for a non-null BooleanResult whose isSuccess is
 * true, false for null.
 */
package ai.echo.feature.settings

import kotlinx.coroutines.flow.FlowCollector
import ai.core.payment.model.BooleanResult

class BooleanMapCollector(
    val flow: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        flow.emit((value as BooleanResult?)?.isSuccess == true)
    }
}
