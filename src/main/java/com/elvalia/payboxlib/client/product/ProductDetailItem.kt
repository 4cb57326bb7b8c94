/*
 * Flattens one store product into common fields that either query path fills; prices come as
 * micros plus a decimal amount, and freeTrialDays is 0 when there is no trial.
 */
package com.elvalia.payboxlib.client.product

data class ProductDetailItem(
        val productId: String,
        val productType: ProductType,
        val productDescription: String,
        val productTitle: String,
        val productName: String,
        val priceAmountMicros: Long,
        val priceAmount: Double?,
        val priceCurrency: String,
        val productFormattedPrice: String,
        val freeTrialDays: Int,
        val productRawData: ProductRawData, //It would be either SkuProductDetail or OfferProductDetail
        val subscriptionPeriod: SubscriptionPeriod?
)
