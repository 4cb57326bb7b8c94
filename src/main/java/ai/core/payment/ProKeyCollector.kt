/*
 * Adapts a String collector to accept ProKey values by forwarding each value's encryptedKey.
 */
package ai.core.payment

import kotlinx.coroutines.flow.FlowCollector
import ai.core.payment.model.ProKey

class ProKeyCollector(val upstream: FlowCollector<String>) : FlowCollector<ProKey> {
    override suspend fun emit(value: ProKey) {
        upstream.emit(value.encryptedKey)
    }
}
