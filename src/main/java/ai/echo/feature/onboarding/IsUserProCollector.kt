package ai.echo.feature.onboarding

import kotlinx.coroutines.flow.FlowCollector
import ai.core.payment.model.BooleanResult

// Forwards the pro flag of each emitted value.
class IsUserProCollector(
    private val upstream: FlowCollector<Boolean?>,
) : FlowCollector<BooleanResult?> {
    /**
     * A null result is passed through unchanged, so a receiver must handle unknown.
     */
    override suspend fun emit(value: BooleanResult?) {
        val isPro = value?.isSuccess
        upstream.emit(isPro)
    }
}
