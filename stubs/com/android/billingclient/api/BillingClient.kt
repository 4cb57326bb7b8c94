// Stand-in for Google Play Billing Library's BillingClient (com.android.billingclient.api): no Play service; answers from StandInBillingStore, so a user is unpaid unless a test recorded a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(
    private val purchasesUpdatedListener: PurchasesUpdatedListener
) {
    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object FeatureType {
        const val PRODUCT_DETAILS = "fff"
    }

    object BillingResponseCode {
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this

        /**
         * Unlike the library, build never checks that enablePendingPurchases was called, and it
         * hands this context's package name to the store as the default for recorded purchases.
         */
        fun build(): BillingClient = BillingClient(
            requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
        ).also { StandInBillingStore.packageName = context.packageName }
    }

    @Volatile
    private var connected = false

    val isReady: Boolean get() = connected

    /**
     * Connects at once and reports OK before returning; the library binds to the Play service and
     * reports later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    fun isFeatureSupported(feature: String): BillingResult =
        if (feature == FeatureType.PRODUCT_DETAILS) result(BillingResponseCode.OK)
        else result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // The listener runs on the caller's thread before this returns, where the library answers
        // later from the Play service.
        if (!connected) return listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        val details = params.productList.mapNotNull { StandInBillingStore.productDetails(it.productId, it.productType) }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), details)
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        if (!connected) return listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null)
        val details = params.skusList.mapNotNull { StandInBillingStore.skuDetails(it, params.skuType) }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!connected) return listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), StandInBillingStore.purchases(params.productType))
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        if (!connected) return listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.SERVICE_DISCONNECTED))
        val acknowledged = StandInBillingStore.acknowledge(params.purchaseToken)
        listener.onAcknowledgePurchaseResponse(
            result(if (acknowledged) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
        )
    }

    /**
     * Ends at once: with the purchase a test recorded for this product (not yet handed to a flow),
     * or else as cancelled by the user. The stand-in never makes a purchase itself.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        // The activity, the offer token and any subscription update params are ignored; only the
        // first product id is matched.
        val purchase = params.productId?.let { StandInBillingStore.takeRecordedPurchaseForFlow(it) }
        if (purchase != null) {
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase))
        } else {
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        }
        return result(BillingResponseCode.OK)
    }

    private fun result(code: Int) = BillingResult(code, if (code == BillingResponseCode.OK) "" else "stand-in billing: $code")

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
