/*
 * Starts a billing purchase flow and turns the billing client's purchase callback into a single
 * result that the suspending caller awaits. startPurchase records the request, resets the shared
 * state flow to idle, builds the flow parameters from either product-details or SKU data plus any
 * subscription replacement, and launches the flow. onPurchasesUpdated classifies the callback's
 * response code and purchases and publishes an outcome to that flow, which releases the waiting
 * caller.
 */
package com.elvalia.payboxlib.client.purchase.launcher

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.elvalia.payboxlib.client.product.OfferProductDetail
import com.elvalia.payboxlib.client.product.SkuProductDetail
import com.elvalia.payboxlib.client.product.toProductType
import com.elvalia.payboxlib.client.purchase.replacement.ProductReplacement
import com.elvalia.payboxlib.client.purchase.replacement.Replace
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import logging.LogError
import logging.LogMessage
import logging.LoggingCallback

internal class ClientPurchaseLauncher(
    private val loggingCallback: LoggingCallback
) : PurchasesUpdatedListener {

    /**
     * The request of the last purchase flow started, read by sync for its metadata.
     */
    var lastPurchaseRequest: ClientPurchaseRequest? = null

    /**
     * Holds the latest purchase outcome and is shared between the callback and startPurchase; the
     * idle value means no outcome has arrived yet for the current flow.
     */
    private val purchaseState = MutableStateFlow<PurchaseResult>(PurchaseIdle())

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Success requires both code 0 and a non-null list; for example, code 0 with null
        // purchases falls to the else branch and becomes PurchaseFailed with responseCode 0.
        val state = when {
            billingResult.responseCode == 0 && purchases != null -> {
                loggingCallback.log(LogMessage(message = "Purchase success."))
                PurchasedState(purchases)
            }
            billingResult.responseCode == 1 -> {
                loggingCallback.log(LogMessage(message = "Purchase cancelled."))
                UserPurchaseCancelled()
            }
            billingResult.responseCode == 7 -> {
                PurchaseAlreadyOwned()
            }
            else -> {
                loggingCallback.log(
                    LogError(
                        message = "Purchase error.",
                        throwable = Throwable(message = billingResult.responseCode.toString())
                    )
                )
                PurchaseError(billingResult.responseCode)
            }
        }

        // The intermediate states are translated into the result types that startPurchase returns;
        // only a callback reaching this point moves the flow away from idle.
        when (state) {
            is UserPurchaseCancelled -> {
                purchaseState.value = PurchaseCancelled()
            }
            is PurchaseError -> {
                purchaseState.value = PurchaseFailed(responseCode = state.responseCode)
            }
            is PurchasedState -> {
                purchaseState.value = PurchasedOutcome(purchases = state.purchases)
            }
            is PurchaseAlreadyOwned -> {
                purchaseState.value = PurchaseAlreadyOwned()
            }
        }
    }

    suspend fun startPurchase(
        billingClient: BillingClient,
        activity: Activity,
        request: ClientPurchaseRequest,
        productReplacement: ProductReplacement?
    ): PurchaseResult {
        loggingCallback.log(
            LogMessage(message = "Purchase started. Has replacement: $productReplacement")
        )

        // Overwritten on every start, so it only describes the most recent flow, even one that
        // later fails or is cancelled.
        lastPurchaseRequest = request
        // Resetting before launch keeps the wait below from picking up an outcome left by an
        // earlier purchase.
        purchaseState.value = PurchaseIdle()
        val paramsBuilder = when (val detailItem = request.productDetailItem.productRawData) {
            is OfferProductDetail -> {
                BillingFlowParams.newBuilder().apply {
                    val productDetails = detailItem.productDetail
                    // Both product types set the same product details, and the type is mapped to a
                    // branch by its ordinal; a type outside the first two ordinals throws instead
                    // of building params.
                    val productDetailsParams = when (productDetails.toProductType().ordinal) {
                        0 -> BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                        1 -> BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            // Subscriptions are bought with the offer token of their first offer.
                            .setOfferToken(
                                when (productDetails.toProductType().ordinal) {
                                    0 -> null
                                    1 -> productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                                    else -> throw NoWhenBranchMatchedException()
                                } ?: ""
                            )
                            .build()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    setProductDetailsParamsList(listOf(productDetailsParams))
                }
            }
            is SkuProductDetail -> {
                BillingFlowParams.newBuilder().setSkuDetails(detailItem.skuDetails)
            }
        }

        // Only a Replace adds update params carrying the old purchase token and replacement mode;
        // null or any other replacement leaves the builder as it is.
        when (productReplacement) {
            is Replace -> {
                paramsBuilder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(productReplacement.oldToken)
                        .setSubscriptionReplacementMode(productReplacement.replacementMode)
                        .build()
                )
            }
            else -> {
            }
        }

        val billingFlowParams = paramsBuilder.build()
        billingClient.launchBillingFlow(activity, billingFlowParams)

        // Suspends until onPurchasesUpdated publishes a non-idle outcome, so a flow that never
        // triggers the callback keeps this call waiting.
        return purchaseState.first { it !is PurchaseIdle }
    }
}
