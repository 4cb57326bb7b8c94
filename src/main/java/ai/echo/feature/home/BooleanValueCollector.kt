package ai.echo.feature.home

import kotlinx.coroutines.flow.FlowCollector
import ai.core.payment.model.BooleanResult

@Suppress("PropertyName", "FunctionName")
class BooleanValueCollector(
    private val `$scrollingUp`: FlowCollector<Boolean?>,
) : FlowCollector<BooleanResult?> {
    /**
     * Only the boolean value goes downstream; a state not known yet counts as no subscription.
     */
    override suspend fun emit(value: BooleanResult?) {
        `$scrollingUp`.emit(value?.isSuccess == true)
    }
}
