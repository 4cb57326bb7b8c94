/*
 * Forwards each BooleanResult to a Boolean collector as its isSuccess flag, emitting null for null
 * results.
 */
package ai.echo.feature.discoversection

import kotlinx.coroutines.flow.FlowCollector
import ai.core.payment.model.BooleanResult

class ChatbotStateCollector(
    val upstream: FlowCollector<Boolean?>,
) : FlowCollector<BooleanResult?> {
    override suspend fun emit(value: BooleanResult?) {
        upstream.emit(value?.isSuccess)
    }
}
