/*
 * Asks the billing client for the purchases it reports for one product type and wraps the answer
 * as a fetch result: the purchase list on an OK response code, otherwise an error naming the code.
 */
package com.elvalia.payboxlib.client.purchase.fetcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.elvalia.payboxlib.client.product.ProductType

internal class ClientPurchaseFetcher(
    private val billingClient: BillingClient,
) {

    suspend fun fetchPurchases(
        productType: ProductType
    ): PurchaseFetchResult {

        val purchasesQueryParams = QueryPurchasesParams.newBuilder()
            .setProductType(
                when (productType) {
                    ProductType.IN_APP -> BillingClient.ProductType.INAPP
                    ProductType.SUBSCRIPTION -> BillingClient.ProductType.SUBS
                }
            )
            .build()

        val purchasesResult = billingClient.queryPurchasesAsync(purchasesQueryParams)

        return when {
            // Every non-OK code, retryable or not, becomes a FetchError, and the returned list is
            // ignored.
            purchasesResult.billingResult.responseCode == BillingResponseCode.OK -> {
                FetchSuccess(purchasesResult.purchasesList)
            }
            else -> FetchError(Throwable("Can not fetch purchases: ${purchasesResult.billingResult.responseCode}"))
        }
    }
}
