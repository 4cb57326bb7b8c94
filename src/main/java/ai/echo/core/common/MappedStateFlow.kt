package ai.echo.core.common

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// State flow whose value and emissions are those of stateFlow passed through transform
class MappedStateFlow(
    val stateFlow: StateFlow<Any?>,
    val transform: (Any?) -> Any?,
) : StateFlow<Any?> {
    /**
     * The value is transformed again on each read and is not cached.
     */
    override val value: Any?
        get() = transform.invoke(stateFlow.value)

    override val replayCache: List<Any?>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // Each upstream value is transformed inside branch 0 of SwitchingFlowCollector before it
        // reaches the collector.
        stateFlow.collect(SwitchingFlowCollector(0, collector, this))
    }
}
