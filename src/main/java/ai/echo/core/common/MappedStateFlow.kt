package ai.echo.core.common

import ai.echo.core.database.dao.DensityLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.f0_2
import kotlinx.coroutines.flow.q0_2

// State flow whose value and emissions are those of stateFlow passed through transform
class MappedStateFlow(
    val stateFlow: f0_2,
    val transform: DensityLambda,
) : q0_2 {
    /**
     * The value is transformed again on each read and is not cached.
     */
    override val value: Any?
        get() = transform.invoke(stateFlow.value)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // Each upstream value is transformed inside branch 0 of SwitchingFlowCollector before it
        // reaches the collector.
        stateFlow.collect(SwitchingFlowCollector(0, collector, this))
    }
}
