/*
 * Sends one purchase verification to the backend API and turns the HTTP reply into either Success,
 * with invoice and credit fields, or Failed, wrapping an IllegalStateException.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.verify

import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductVerifyRequest
import com.elvalia.payboxlib.api.inapp.datasource.remote.InAppProductAPI

class InAppVerifyRemoteDataSource(
    private val inAppProductAPI: InAppProductAPI,
) {

    suspend fun verify(
        request: InAppVerifyRemoteDataSourceRequest
    ): PurchaseVerifyBase {

        with(request) {
            // The request's purchaseToken travels as clientDeviceToken; an exception thrown by
            // this suspending call is not caught here and reaches the caller.
            val response = inAppProductAPI.verify(
                InAppProductVerifyRequest(
                    userId = userId,
                    appId = appId,
                    productId = productId,
                    clientDeviceToken = purchaseToken,
                    price = price,
                    currency = currency,
                    country = country
                )
            )

            // Only 2xx codes count as answered; any other code gives Failed with the HTTP reason
            // phrase.
            return if (response.raw().isSuccessful) {
                // A 2xx reply with no body still fails, and a missing credit block sets all three
                // counts to 0.
                response.body()?.let {
                    Success(
                        invoiceToken = it.data.invoice_token,
                        transactionId = it.data.transaction_id,
                        productId = it.data.product_id,
                        creditsInUse = it.data.credit?.in_use ?: 0,
                        creditsRemaining = it.data.credit?.remaining ?: 0,
                        creditsInTotal = it.data.credit?.total ?: 0
                    )
                } ?: Failed(
                    IllegalStateException("Empty Body.")
                )
            } else {
                Failed(
                    IllegalStateException(response.raw().message)
                )
            }

        }
    }

}
