// Stand-in for the Google Play store behind the Billing Library: a small product table and the purchases a test recorded. Not part of the real library.
package com.android.billingclient.api

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the billing stand-in answers from. Products: the subscription ids the app config names
 * (EchoAppConfig), with stand-in prices. Purchases: none, unless a test calls
 * [recordPurchaseForTest]; nothing here grants a purchase on its own.
 */
object StandInBillingStore {

    private class StandInProduct(
        val productId: String,
        val title: String,
        val priceAmountMicros: Long,
        val currencyCode: String,
        val billingPeriod: String,
        val freeTrialPeriod: String?
    )

    /** Stand-in values, not store data. */
    private val products = listOf(
        StandInProduct("weekly13", "Weekly", 12_990_000L, "USD", "P1W", "P3D"),
        StandInProduct("y99wot", "Yearly", 99_990_000L, "USD", "P1Y", null),
        StandInProduct("subs.yearly4999", "Yearly", 49_990_000L, "USD", "P1Y", null),
    ).associateBy { it.productId }

    /**
     * Recorded purchases never lapse or get refunded here, acknowledged or not, whereas Play
     * refunds purchases left unacknowledged for three days.
     */
    private val purchases = LinkedHashMap<String, Purchase>()
    private val handedToFlow = HashSet<String>()
    private val orderCounter = AtomicInteger()

    @Volatile
    internal var packageName: String = ""

    /**
     * Test-only: records that the user bought [productId] (a subscription unless [productType]
     * says otherwise). The purchase is then owned (query purchases lists it) and the next billing
     * flow launched for that product ends with it.
     */
    @Synchronized
    fun recordPurchaseForTest(
        productId: String,
        productType: String = BillingClient.ProductType.SUBS,
        packageName: String = this.packageName
    ): Purchase {
        val purchase = Purchase(
            orderId = "GPA.STANDIN-${orderCounter.incrementAndGet()}",
            packageName = packageName,
            products = listOf(productId),
            purchaseTime = System.currentTimeMillis(),
            purchaseToken = "standin-" + UUID.randomUUID().toString(),
            productType = productType
        )
        purchases[purchase.purchaseToken] = purchase
        return purchase
    }

    /** Test-only: forgets every recorded purchase. */
    @Synchronized
    fun clearForTest() {
        purchases.clear()
        handedToFlow.clear()
    }

    @Synchronized
    internal fun purchases(productType: String): List<Purchase> =
        purchases.values.filter { it.productType == productType }

    @Synchronized
    internal fun acknowledge(purchaseToken: String): Boolean {
        val purchase = purchases[purchaseToken] ?: return false
        purchase.isAcknowledged = true
        return true
    }

    @Synchronized
    internal fun takeRecordedPurchaseForFlow(productId: String): Purchase? {
        // Each recorded purchase ends only one flow, so a later flow for the same product ends as
        // cancelled, where Play answers ITEM_ALREADY_OWNED for a product the user owns.
        val purchase = purchases.values.firstOrNull {
            productId in it.products && it.purchaseToken !in handedToFlow
        } ?: return null
        handedToFlow += purchase.purchaseToken
        return purchase
    }

    internal fun productDetails(productId: String, productType: String): ProductDetails? {
        val product = products[productId] ?: return null
        if (productType != BillingClient.ProductType.SUBS) return null
        val basePhase = ProductDetails.PricingPhase(
            billingPeriod = product.billingPeriod,
            formattedPrice = format(product.priceAmountMicros, product.currencyCode),
            priceAmountMicros = product.priceAmountMicros,
            priceCurrencyCode = product.currencyCode
        )
        val offers = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
        if (product.freeTrialPeriod != null) {
            val trialPhase = ProductDetails.PricingPhase(
                billingPeriod = product.freeTrialPeriod,
                formattedPrice = "Free",
                priceAmountMicros = 0L,
                priceCurrencyCode = product.currencyCode
            )
            offers += ProductDetails.SubscriptionOfferDetails(
                offerToken = "standin-offer-${product.productId}-trial",
                pricingPhases = ProductDetails.PricingPhases(listOf(trialPhase, basePhase))
            )
        }
        offers += ProductDetails.SubscriptionOfferDetails(
            offerToken = "standin-offer-${product.productId}-base",
            pricingPhases = ProductDetails.PricingPhases(listOf(basePhase))
        )
        return ProductDetails(
            productId = product.productId,
            productType = BillingClient.ProductType.SUBS,
            title = "${product.title} (Echo)",
            name = product.title,
            description = product.title,
            oneTimePurchaseOfferDetails = null,
            subscriptionOfferDetails = offers
        )
    }

    internal fun skuDetails(sku: String, skuType: String): SkuDetails? {
        val product = products[sku] ?: return null
        if (skuType != BillingClient.SkuType.SUBS) return null
        return SkuDetails(
            sku = product.productId,
            title = "${product.title} (Echo)",
            description = product.title,
            price = format(product.priceAmountMicros, product.currencyCode),
            priceAmountMicros = product.priceAmountMicros,
            priceCurrencyCode = product.currencyCode,
            subscriptionPeriod = product.billingPeriod,
            freeTrialPeriod = product.freeTrialPeriod.orEmpty()
        )
    }

    /**
     * Always US formatting, whatever the device locale: 12_990_000 micros in USD gives $12.99,
     * whereas Play formats prices for the user.
     */
    private fun format(micros: Long, currencyCode: String): String =
        NumberFormat.getCurrencyInstance(Locale.US).apply { currency = Currency.getInstance(currencyCode) }
            .format(micros / 1_000_000.0)
}
