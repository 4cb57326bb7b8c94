package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import logging.LoggingCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Wraps the callback-based SKU details query of the given billing client as a suspend call.
 */
class ProductDetailsQuery(
        private val billingClient: BillingClient,
        private val loggingCallback: LoggingCallback
) {

    suspend fun queryProductDetails(
            queryProductInfoList: List<QueryProductInfo>
    ) = suspendCoroutine<QueryResult> {
        // An empty list has no first product to take the SKU type from, so it is rejected before
        // any query starts.
        if (queryProductInfoList.isEmpty()) {
            throw IllegalArgumentException("SKU type must be set")
        }

        val skuList = mutableListOf<String>()
        for (productItemInfo in queryProductInfoList) {
            skuList.add(productItemInfo.productId)
        }

        // The SKU type of the whole query is taken from the first product
        val firstProductType = queryProductInfoList.first().productType
        // Every product is queried under the first product's type, so mixing SUBS and INAPP items
        // in one call queries some under the wrong type.
        val skuType = when (firstProductType) {
            ProductType.SUBS -> BillingClient.SkuType.SUBS
            ProductType.INAPP -> BillingClient.SkuType.INAPP
        }

        val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType)
                .build()

        // Each callback branch resumes the continuation once; resuming again would throw.
        billingClient.querySkuDetailsAsync(params) { responseCode, skuDetailsList ->
            if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
                // Failure resumes with null details and keeps the billing result, so callers can
                // read the response code.
                it.resume(QueryResult(null, responseCode))
                loggingCallback.onLog(
                        "ProductDetailsQuery", "queryProductDetails error:  productIds: $skuList: " +
                        "responseCode:${responseCode.responseCode} - responseMessage: ${responseCode.responseCode}"
                )

                return@querySkuDetailsAsync
            }

            it.resume(QueryResult(skuDetailsList, responseCode))

            loggingCallback.onLog(
                    "ProductDetailsQuery", "queryProductDetails -  productIds: $skuList: " +
                    "responseCode:${responseCode.responseCode} - responseMessage: ${responseCode.responseCode}"
            )
        }
    }
}
