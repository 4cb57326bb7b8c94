/*
 * Chooses whether a purchase request should replace an existing subscription. Non-subscription
 * requests get DoNotReplace at once; otherwise purchases are fetched and the newest one's token
 * goes into Replace. An empty list, or a fetch error that is logged, gives DoNotReplace with the
 * matching reason.
 */
package com.elvalia.payboxlib.client.purchase.replacement

import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.ClientPurchaseFetcher
import com.elvalia.payboxlib.client.purchase.fetcher.FetchError
import com.elvalia.payboxlib.client.purchase.fetcher.FetchSuccess
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import logging.LogError
import logging.LoggingCallback

internal class SubscriptionReplacementDataProvider(
    private val clientPurchaseFetcher: ClientPurchaseFetcher,
    private val loggingCallback: LoggingCallback
) {

    suspend fun getReplacementData(clientPurchaseRequest: ClientPurchaseRequest): ProductReplacement {
        val productSkuType = clientPurchaseRequest.productDetailItem.productType

        // Only subscriptions are replaced, and the fetcher is skipped for every other type.
        if (productSkuType != ProductType.SUBSCRIPTION) {
            return DoNotReplace(DoNotReplace.Reason.UNSUPPORTED_PURCHASE_TYPE)
        }

        return when (val fetchResult = clientPurchaseFetcher.fetchPurchases(productSkuType)) {
            is FetchSuccess -> {
                // The most recently bought subscription is the one to replace
                val activePurchase = fetchResult.purchases.maxByOrNull { it.purchaseTime }
                // maxByOrNull gives null for an empty purchase list, such as when no subscription
                // is owned.
                if (activePurchase != null) {
                    Replace(activePurchase.purchaseToken)
                } else {
                    DoNotReplace(DoNotReplace.Reason.NO_SUBSCRIPTION_FOUND)
                }
            }

            is FetchError -> {
                // The log entry holds only a fixed message; nothing from the FetchError is
                // included.
                loggingCallback.log(
                    LogError(
                        "Can not fetch purchases to create replacement data",
                        Throwable("Can not fetch purchases to create replacement data")
                    )
                )
                DoNotReplace(DoNotReplace.Reason.BILLING_CLIENT_ERROR)
            }
        }
    }
}
