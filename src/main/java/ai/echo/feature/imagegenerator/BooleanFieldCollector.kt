/*
 * Forwards each BooleanResult's isSuccess to a Boolean collector; a null result is emitted as
 * null.
 */
package ai.echo.feature.imagegenerator

import kotlinx.coroutines.flow.FlowCollector
import ai.core.payment.model.BooleanResult

class BooleanFieldCollector(
    val upstream: FlowCollector<Boolean?>,
) : FlowCollector<BooleanResult?> {
    override suspend fun emit(value: BooleanResult?) {
        upstream.emit(value?.isSuccess)
    }
}
