/*
 * SubState failure case that holds stale NotVerified data together with the Exception that was
 * raised.
 */
package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.local.NotVerified

data class FailedLocalSubscriptionData(
    val staleSubscriptionData: NotVerified,
    val throwable: Exception
) : SubState() {
    /**
     * Prints with a Failed label instead of the class name.
     */
    override fun toString(): String =
        "Failed(staleSubscriptionData=$staleSubscriptionData, throwable=$throwable)"
}
