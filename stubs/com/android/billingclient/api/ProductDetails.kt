// Stand-in for Google Play Billing Library's ProductDetails (com.android.billingclient.api); built by StandInBillingStore from its product table.
package com.android.billingclient.api

/**
 * Built here from plain fields, unlike the library's ProductDetails, which parses its JSON; offers
 * lack basePlanId and offerTags, and phases lack billingCycleCount and recurrenceMode.
 */
class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val title: String,
    val name: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class OneTimePurchaseOfferDetails internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String
    )

    class SubscriptionOfferDetails internal constructor(
        val offerToken: String,
        val pricingPhases: PricingPhases
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(
        val billingPeriod: String,
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String
    )

    override fun toString(): String = "ProductDetails(productId=$productId, productType=$productType)"
}

class SkuDetails internal constructor(
    val sku: String,
    val title: String,
    val description: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String
) {
    override fun toString(): String = "SkuDetails(sku=$sku)"
}
