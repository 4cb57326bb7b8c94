/*
 * Fetches store details for a list of product ids and types and turns the answer into a
 * ProductResult: a ProductSuccess with one ProductDetailItem per returned product, or a
 * ProductError carrying the billing result. The public suspend call chooses one of two private
 * paths by kind. Each path builds request parameters from the QueryProductInfo list, awaits the
 * billing client, logs the ids with the response code, and maps each returned object through the
 * matching toProductDetailItem extension. Both paths keep the raw store object in productRawData.
 */
package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryProductDetails
import java.time.Period
import logging.LogMessage
import logging.LoggingCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Queries product details from the given billing client: [kind] 0 uses the product details API,
 * any other value the callback-based SKU details API wrapped as a suspend call.
 */
class ProductDetailsQuery(
        private val billingClient: BillingClient,
        private val loggingCallback: LoggingCallback,
        private val kind: Int
) {

    /**
     * Only 0 selects the product details path; every other value, negatives included, goes to the
     * SKU path.
     */
    suspend fun queryProductDetails(productInfoList: List<QueryProductInfo>): ProductResult =
        when (kind) {
            0 -> queryNewProductDetails(productInfoList)
            else -> querySkuDetails(productInfoList)
        }

    /**
     * An empty answer with an OK code comes back as a ProductError carrying that OK result, so the
     * caller can try the SKU API instead.
     */
    private suspend fun queryNewProductDetails(productInfoList: List<QueryProductInfo>): ProductResult {
        // Each product carries its own type here, so one query may mix subscriptions and in-app
        // products, unlike the SKU path.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                productInfoList.map { productInfo ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productInfo.productId)
                        .setProductType(
                            when (productInfo.productType) {
                                ProductType.SUBSCRIPTION -> BillingClient.ProductType.SUBS
                                ProductType.IN_APP -> BillingClient.ProductType.INAPP
                            }
                        )
                        .build()
                }
            )
            .build()

        // The suspend extension awaits the answer, and its product list may be null, so it is
        // replaced by an empty list before the check below.
        val result = billingClient.queryProductDetails(params)
        val productDetailsList = result.productDetailsList.orEmpty()

        loggingCallback.log(
            LogMessage(
                "ProductDetailsQuery: queryProductDetails -  productIds: ${productInfoList.map { it.productId }}: " +
                    "responseCode:${result.billingResult.responseCode} - responseMessage: ${result.billingResult.debugMessage}"
            )
        )

        // Both a non-OK code and an empty list give an error, so a success here always holds at
        // least one item.
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
            return ProductError(result.billingResult)
        }
        // ProductDetailData requires an ArrayList; item order follows the billing client's list.
        return ProductSuccess(ProductDetailData(productDetailsList.mapTo(ArrayList()) { it.toProductDetailItem() }))
    }

    /**
     * Bridges the callback API into a suspend call by resuming the continuation from inside the
     * async listener.
     */
    private suspend fun querySkuDetails(
            queryProductInfoList: List<QueryProductInfo>
    ) = suspendCoroutine<ProductResult> {
        // The exception is thrown inside the suspendCoroutine block before any request, so it
        // reaches the caller of queryProductDetails.
        if (queryProductInfoList.isEmpty()) {
            throw IllegalArgumentException("SKU type must be set")
        }

        val skuList = mutableListOf<String>()
        for (productItemInfo in queryProductInfoList) {
            skuList.add(productItemInfo.productId)
        }

        // The SKU type of the whole query is taken from the first product
        val firstProductType = queryProductInfoList.first().productType
        // Every id is sent under this one type, so a subscription listed after an in-app product
        // is queried with the in-app type.
        val skuType = when (firstProductType) {
            ProductType.SUBSCRIPTION -> BillingClient.SkuType.SUBS
            ProductType.IN_APP -> BillingClient.SkuType.INAPP
        }

        val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType)
                .build()

        // The listener's first parameter is the BillingResult, despite its name.
        billingClient.querySkuDetailsAsync(params) { responseCode, skuDetailsList ->
            if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
                // Failure resumes with the billing result, so callers can read the response code.
                it.resume(ProductError(responseCode))
                loggingCallback.log(
                        LogMessage("ProductDetailsQuery: queryProductDetails error:  productIds: $skuList: " +
                        "responseCode:${responseCode.responseCode} - responseMessage: ${responseCode.responseCode}")
                )

                // Returning keeps the success resume below from running on the same continuation,
                // which would throw.
                return@querySkuDetailsAsync
            }

            // Unlike the product details path, OK with a null or empty list gives a success with
            // no items.
            it.resume(
                ProductSuccess(
                    ProductDetailData(skuDetailsList.orEmpty().mapTo(ArrayList()) { skuDetails -> skuDetails.toProductDetailItem(firstProductType) })
                )
            )

            loggingCallback.log(
                    LogMessage("ProductDetailsQuery: queryProductDetails -  productIds: $skuList: " +
                    "responseCode:${responseCode.responseCode} - responseMessage: ${responseCode.responseCode}")
            )
        }
    }
}

/**
 * Subscriptions are priced by the last pricing phase of their first offer; the free trial is the
 * free pricing phase of any offer, if one has it.
 */
private fun ProductDetails.toProductDetailItem(): ProductDetailItem {
    // Example: a first offer whose phases are 0 and then 4990000 micros is priced at 4990000, so
    // priceAmount is 4.99, and its 0 phase supplies the free trial.
    val productType = toProductType()
    val oneTimeOffer = oneTimePurchaseOfferDetails
    val basePhase = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
    val freeTrialPhase = subscriptionOfferDetails.orEmpty()
        .flatMap { it.pricingPhases.pricingPhaseList }
        .firstOrNull { it.priceAmountMicros == 0L }
    // Fallback order: the subscription base phase, then the one-time offer, then 0, which gives a
    // priceAmount of 0.0.
    val priceAmountMicros = basePhase?.priceAmountMicros ?: oneTimeOffer?.priceAmountMicros ?: 0L
    // subscriptionPeriod stays null for one-time products, or when no SubscriptionPeriod entry has
    // an equal period string.
    return ProductDetailItem(
        productId = productId,
        productType = productType,
        productDescription = description,
        productTitle = title,
        productName = name,
        priceAmountMicros = priceAmountMicros,
        priceAmount = priceAmountMicros / 1_000_000.0,
        priceCurrency = basePhase?.priceCurrencyCode ?: oneTimeOffer?.priceCurrencyCode.orEmpty(),
        productFormattedPrice = basePhase?.formattedPrice ?: oneTimeOffer?.formattedPrice.orEmpty(),
        freeTrialDays = freeTrialPhase?.billingPeriod.toDays(),
        productRawData = OfferProductDetail(this),
        subscriptionPeriod = basePhase?.billingPeriod?.let { period -> SubscriptionPeriod.entries.firstOrNull { it.period == period } }
    )
}

/**
 * The title fills both title and name, and productType comes from the query's first product, not
 * from the SKU.
 */
private fun SkuDetails.toProductDetailItem(productType: ProductType): ProductDetailItem =
    ProductDetailItem(
        productId = sku,
        productType = productType,
        productDescription = description,
        productTitle = title,
        productName = title,
        priceAmountMicros = priceAmountMicros,
        priceAmount = priceAmountMicros / 1_000_000.0,
        priceCurrency = priceCurrencyCode,
        productFormattedPrice = price,
        freeTrialDays = freeTrialPeriod.toDays(),
        productRawData = SkuProductDetail(this),
        subscriptionPeriod = SubscriptionPeriod.entries.firstOrNull { it.period == subscriptionPeriod }
    )

/**
 * Days of an ISO 8601 period such as P3D or P1W; a month counts 30 days. Blank or null gives 0.
 */
private fun String?.toDays(): Int {
    // Null or blank means no trial, so nothing is parsed.
    if (isNullOrBlank()) return 0
    // Text that is not a valid ISO period makes Period.parse throw DateTimeParseException.
    val period = Period.parse(this)
    // Example: P1Y2W is 12 months and 14 days, so 12 * 30 + 14 = 374.
    return (period.toTotalMonths() * 30 + period.days).toInt()
}

/**
 * The product's type as PayBox names it.
 */
internal fun ProductDetails.toProductType(): ProductType =
    if (productType == BillingClient.ProductType.SUBS) ProductType.SUBSCRIPTION else ProductType.IN_APP
