/*
 * Fetches product details with one of two ProductDetailsQuery implementations, chosen from what
 * the billing client reports. When the client says product details are not supported, the old-API
 * fetcher is used directly. Otherwise the new-API fetcher runs first, and the old one serves as a
 * fallback.
 */
package com.elvalia.payboxlib.client.product

import logging.LogMessage
import logging.LoggingCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode

internal class ClientProductFetcher(
    private val clientProductOldApiFetcher: ProductDetailsQuery,
    private val clientProductNewApiFetcher: ProductDetailsQuery,
    private val billingClient: BillingClient,
    private val loggingCallback: LoggingCallback,
) {
    suspend fun getProducts(
        productInfoList: List<QueryProductInfo>
    ): ProductResult {
        loggingCallback.log(
            log = LogMessage(
                message = "Product list is fetching : ${productInfoList.joinToString { it.productId }}"
            )
        )

        val isFeatureSupported = billingClient.isFeatureSupported(
            BillingClient.FeatureType.PRODUCT_DETAILS
        )
        // This value is only logged and has no effect on which fetcher is chosen.
        val isReady = billingClient.isReady
        loggingCallback.log(
            log = LogMessage(
                message = "isFeatureSupported: $isFeatureSupported , isReady: $isReady"
            )
        )

        // Only FEATURE_NOT_SUPPORTED selects the old API; any other code, including error codes,
        // goes to the new API.
        if (isFeatureSupported.responseCode == BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            loggingCallback.log(
                log = LogMessage(
                    message = "New billing is not supported. Old methods will be called."
                )
            )

            return clientProductOldApiFetcher.queryProductDetails(
                productInfoList = productInfoList,
            )
        }

        return clientProductNewApiFetcher.queryProductDetails(
            productInfoList = productInfoList
        ).also {
            when (it) {
                is ProductSuccess -> return@also

                is ProductError -> {
                    // An error that still carries OK is retried with the old API; an error with
                    // any other code is returned unchanged.
                    if (it.billingResult.responseCode == BillingResponseCode.OK) {
                        loggingCallback.log(
                            log = LogMessage(
                                message = "New API return empty product list with OK response. Trying old API instead."
                            )
                        )

                        // Because also is inline, this return exits getProducts with the old API's
                        // result in place of the new one.
                        return clientProductOldApiFetcher.queryProductDetails(
                            productInfoList = productInfoList,
                        )
                    }
                }
            }
        }
    }
}
