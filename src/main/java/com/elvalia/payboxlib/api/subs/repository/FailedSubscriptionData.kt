/*
 * SubResult failure case that keeps stale SubscriptionData together with the Exception that was
 * raised.
 */
package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

data class FailedSubscriptionData(
    val staleSubscriptionData: SubscriptionData,
    val throwable: Exception
) : SubResult() {
    /**
     * Uses the same Failed label as the local-state failure.
     */
    override fun toString(): String =
        "Failed(staleSubscriptionData=$staleSubscriptionData, throwable=$throwable)"
}
