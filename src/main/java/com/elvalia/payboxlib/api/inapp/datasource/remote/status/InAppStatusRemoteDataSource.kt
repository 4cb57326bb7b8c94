/*
 * Asks the remote API for an in-app purchase's status and folds the HTTP reply into a
 * PurchaseStatusBase result, either Success or Failed. A rejected HTTP status becomes a Failed
 * value rather than being thrown.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.status

import com.elvalia.payboxlib.api.inapp.datasource.remote.InAppProductAPI
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductStatusRequest

internal class InAppStatusRemoteDataSource(
    private val inAppProductAPI: InAppProductAPI
) {

    suspend fun status(request: InAppStatusRemoteDataSourceRequest): PurchaseStatusBase {
        val response = inAppProductAPI.getInAppProductStatus(
            InAppProductStatusRequest(
                invoiceToken = request.purchaseToken,
                appPlatform = request.appPlatform,
                appId = request.appId
            )
        )
        // The check reads the raw HTTP response, so any 2xx code counts as success; a 2xx reply
        // with no parsed body still ends as Failed("Empty Body.").
        return if (response.raw().isSuccessful) {
            response.body()?.let {
                Success(
                    invoiceToken = it.data.invoice_token,
                    transactionId = it.data.transaction_id,
                    productId = it.data.product_id,
                    creditsInUse = it.data.credit?.in_use ?: 0,
                    creditsRemaining = it.data.credit?.remaining ?: 0,
                    creditsInTotal = it.data.credit?.total ?: 0
                )
            } ?: Failed(IllegalStateException("Empty Body."))
        } else {
            // The HTTP reason phrase becomes the error message.
            Failed(IllegalStateException(response.raw().message))
        }
    }
}
