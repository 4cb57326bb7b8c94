/*
 * Holds the fields of a successful status lookup. Every field is nullable and defaults to null, so
 * a partial response still builds. SubsStatusRemoteDataSource fills it from the response data, and
 * SubsStatusRemoteDataSourceResultMapper reads it.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionStatus

/**
 * Represents the success state as subscription status
 */
data class SubsStatusSuccess(
        val userId: String? = null,
        val invoiceToken: String? = null,
        val transactionId: String? = null,
        val productId: String? = null,
        val mainStatusCode: Float? = null,
        val status: SubscriptionStatus? = null,
        val subStatus: SubscriptionStatus? = null,
        val startDate: Long? = null,
        val endDate: Long? = null
) : SubStatusBase() {
    /**
     * Prints with a Success( prefix, matching the Failed( form of the failure type.
     */
    override fun toString(): String =
        "Success(userId=$userId, invoiceToken=$invoiceToken, transactionId=$transactionId, productId=$productId" +
            ", mainStatusCode=$mainStatusCode, status=$status, subStatus=$subStatus, startDate=$startDate" +
            ", endDate=$endDate)"
}
