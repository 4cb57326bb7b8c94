/*
 * Fetches a subscription's status through the API and returns every outcome as a SubStatusBase
 * instead of throwing. A successful response that carries data becomes SubsStatusSuccess. An
 * unsuccessful response, a missing body or missing data, and any thrown Exception become
 * SubsStatusFailure.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

import com.elvalia.payboxlib.api.subs.datasource.remote.SubscriptionAPI

internal class SubsStatusRemoteDataSource(private val subscriptionAPI: SubscriptionAPI) {

    /**
     * Callers tell the outcomes apart by the returned subtype, not by catching.
     */
    suspend fun status(request: SubsStatusRemoteDataSourceRequest):SubStatusBase {
        return try {
            // Token and platform come from the request, whose platform defaults to ANDROID.
            val response = subscriptionAPI.getSubscriptionStatus(request.invoiceToken, request.appPlatform)
            if (response.isSuccessful) {
                // A successful status with no data is reported as a failure.
                response.body()?.data?.let {
                    SubsStatusSuccess(
                        userId = it.user_id,
                        invoiceToken = it.invoice_token,
                        transactionId = it.transaction_id,
                        productId = it.product_id,
                        mainStatusCode = it.main_status_code,
                        status = it.status,
                        subStatus = it.sub_status,
                        startDate = it.start_date,
                        endDate = it.end_date
                    )
                } ?: SubsStatusFailure(throwable = IllegalStateException("Empty Body."))
            } else {
                // The HTTP status message becomes the failure's exception message.
                SubsStatusFailure(throwable = IllegalStateException(response.message()))
            }
        } catch (exception: Exception) {
           // Any Exception from the call is wrapped and returned rather than propagated.
           SubsStatusFailure(throwable = exception)
        }
    }
}
