/*
 * Wraps a downstream collector and forwards only subscription items whose productId is present and
 * non-empty, silently dropping the rest.
 */
package com.elvalia.web2applib

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyIdFilterCollector(private val collector: FlowCollector<SubscriptionData>) :
    FlowCollector<SubscriptionData> {
    override suspend fun emit(value: SubscriptionData) {
        // A null productId skips the block, so null and empty IDs are both dropped.
        value.productId?.let { it ->
            if (it.isNotEmpty()) {
                collector.emit(value)
            }
        }
    }
}
