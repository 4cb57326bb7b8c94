/*
 * SubResult success case that wraps SubscriptionData.
 */
package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

data class SubscriptionSuccessData(
    val subscriptionData: SubscriptionData
) : SubResult() {
    /**
     * Uses the same Success label as SuccessLocalSubscriptionData.
     */
    override fun toString(): String = "Success(subscriptionData=$subscriptionData)"
}
