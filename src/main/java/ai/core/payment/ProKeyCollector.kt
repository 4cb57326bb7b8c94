package ai.core.payment

import kotlinx.coroutines.flow.FlowCollector
import prokey.ProKey

/**
 * Forwards only the key string of each ProKey to the upstream collector.
 */
class ProKeyCollector(val upstream: FlowCollector<String>) : FlowCollector<ProKey> {
    override suspend fun emit(value: ProKey) {
        upstream.emit(value.key)
    }
}
