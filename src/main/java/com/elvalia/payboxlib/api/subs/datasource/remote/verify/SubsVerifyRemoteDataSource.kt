/*
 * Calls the subscription verify endpoint and turns each outcome into a SubVerifyBase: a Success
 * built from the response data, or a Failed holding an exception. The request is first mapped to
 * the API model, and then the response is inspected. Exceptions thrown by the call are caught and
 * wrapped rather than propagated.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import com.elvalia.payboxlib.api.subs.datasource.remote.SubscriptionAPI
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyRequest

class SubsVerifyRemoteDataSource internal constructor(
    private val subscriptionAPI: SubscriptionAPI
) {

    /**
     * Exceptions from the call or the mapping come back as Failed instead of being thrown.
     */
    suspend fun verify(request: SubsVerifyRemoteDataSourceRequest): SubVerifyBase {
        return try {
            val result = subscriptionAPI.verifySubscription(
                requestModel = request.mapToVerifyRequest()
            )
            if (result.isSuccessful) {
                // A successful answer with no data is reported as a failure.
                result.body()?.data?.let {
                    Success(
                        invoiceToken = it.invoice_token,
                        transactionId = it.transaction_id,
                        userId = it.user_id,
                        productId = it.product_id,
                        mainStatusCode = it.main_status_code,
                        statusName = it.status?.name,
                        subStatusName = it.sub_status?.name,
                        startDate = it.start_date,
                        endDate = it.end_date
                    )
                } ?: Failed(IllegalStateException("Empty Body."))
            } else {
                // A non-2xx response puts only the HTTP status message into the failure.
                Failed(IllegalStateException(result.message()))
            }
        } catch (error: Exception) {
            Failed(error)
        }
    }

    /**
     * Renames appId to applicationId and subscriptionDetail to subDetail; the other fields pass
     * through unchanged.
     */
    private fun SubsVerifyRemoteDataSourceRequest.mapToVerifyRequest(): SubscriptionVerifyRequest {
        return SubscriptionVerifyRequest(
            userId = this.userId,
            applicationId = this.appId,
            subscriptionId = this.subscriptionId,
            purchaseToken = this.purchaseToken,
            mmpId = this.mmpId,
            subDetail = this.subscriptionDetail,
            abTest = this.abTest
        )
    }
}
