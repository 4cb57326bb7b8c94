// Stand-in for Google Play Billing Library's Purchase (com.android.billingclient.api); only made by StandInBillingStore.recordPurchaseForTest.
package com.android.billingclient.api

class Purchase internal constructor(
    val orderId: String?,
    val packageName: String,
    val products: List<String>,
    val purchaseTime: Long,
    val purchaseToken: String,
    internal val productType: String
) {
    /**
     * Acknowledging updates this same held object; the library's Purchase stays fixed once made.
     */
    @Volatile
    var isAcknowledged: Boolean = false
        internal set

    override fun toString(): String =
        "Purchase(orderId=$orderId, products=$products, purchaseTime=$purchaseTime, " +
            "purchaseToken=$purchaseToken, acknowledged=$isAcknowledged)"
}
