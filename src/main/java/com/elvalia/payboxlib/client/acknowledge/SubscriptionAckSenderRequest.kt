/*
 * Carries the billing purchase whose token and acknowledged flag SubscriptionAckSender reads.
 */
package com.elvalia.payboxlib.client.acknowledge

import com.android.billingclient.api.Purchase

internal data class SubscriptionAckSenderRequest(
    val purchase: Purchase
)
