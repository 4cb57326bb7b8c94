/*
 * Turns a billing purchase outcome into a PayboxResult, with all the work running on
 * Dispatchers.Default. For a completed purchase, it picks the newest purchase and acknowledges it
 * through the billing client controller. It then builds a verify request from that purchase, the
 * first EventBox state value and the optional request metadata. It suspends until the repository's
 * verify flow emits a success or failure item. Every other outcome maps straight to a state, with
 * no billing or repository call.
 */
package com.elvalia.payboxlib.controller.purchase.subs

import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.PayboxResult
import com.elvalia.payboxlib.PayboxState
import com.elvalia.payboxlib.Failed
import com.elvalia.payboxlib.SubsResult
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail
import com.elvalia.payboxlib.api.subs.repository.FailedLocalSubscriptionData
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepositoryVerifyCallerType
import com.elvalia.payboxlib.api.subs.repository.SubscriptionVerifyRequest2
import com.elvalia.payboxlib.api.subs.repository.SuccessLocalSubscriptionData
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.acknowledge.AcknowledgeFailed
import com.elvalia.payboxlib.client.acknowledge.AcknowledgeResult
import com.elvalia.payboxlib.client.acknowledge.SubscriptionAckSenderRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequestMetadata
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseAlreadyOwned
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseCancelled
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseFailed
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseIdle
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseResult
import com.elvalia.payboxlib.client.purchase.launcher.PurchasedOutcome
import logging.ErrorReporter
import logging.LogError
import callback.ErrorCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import net.elvalia.analyticslib.eventbox.EventBox
import com.elvalia.payboxlib.UserInfoProvider

/**
 * errorCallback and errorReporter are optional; when both are null, a failed acknowledge leaves no
 * trace and the purchase still goes on to verification.
 */
internal class SubscriptionPurchaseProcessController(
    val billingClientController: BillingClientController,
    val subscriptionRepository: SubscriptionRepository,
    userInfoContractor: UserInfoProvider,
    val errorCallback: ErrorCallback?,
    val errorReporter: ErrorReporter?,
) {

    suspend fun process(
        request: ClientPurchaseRequest,
        purchaseResult: PurchaseResult
    ): PayboxResult = withContext(Dispatchers.Default) {
        // An idle purchase maps to LOADING, a cancelled or already-owned one to IDLE, and none of
        // these is verified here.
        when (purchaseResult) {
            is PurchasedOutcome -> {
                // maxBy keeps the purchase with the largest purchaseTime, so times 1000 and 2000
                // select the 2000 one; an empty purchases list makes maxBy throw
                // NoSuchElementException.
                val validPurchase = purchaseResult.purchases.maxBy { it.purchaseTime }
                // The acknowledge runs before verification, and its outcome never changes the
                // returned result, because failures are only reported.
                sendAcknowledge(validPurchase)

                val verifyRequest = generateVerifyRequest(
                    purchase = validPurchase,
                    metadata = request.metadata,
                )

                // Whatever the verify flow yields first becomes the result of this branch and of
                // process.
                sendVerifyRequest(verifyRequest)
            }

            is PurchaseCancelled -> PayboxState.IDLE
            is PurchaseFailed -> Failed(
                Throwable(
                    "Billing Purchase Failed: ${purchaseResult.responseCode}"
                )
            )

            is PurchaseIdle -> PayboxState.LOADING
            is PurchaseAlreadyOwned -> PayboxState.IDLE
        }
    }

    private suspend fun generateVerifyRequest(
        purchase: Purchase,
        metadata: ClientPurchaseRequestMetadata?,
    ): SubscriptionVerifyRequest2 {
        // Suspends until the EventBox state flow has a value, then uses that first value as the
        // user id.
        val eventBoxUserId = EventBox.getStateFlow().first()
        val eventBoxPackageName = purchase.packageName
        // Only the first product id is sent; an empty products list makes first() throw.
        val eventBoxSubscriptionSku = purchase.products.first()
        val eventBoxPurchaseToken = purchase.purchaseToken
        // orderId can be null, and orEmpty below turns a null into an empty string.
        val eventBoxOrderId = purchase.orderId
        val eventBoxPurchaseTime = purchase.purchaseTime
        val eventBoxMMPIsUser = metadata?.mmpID

        // The sub detail carries only purchase source, session count and paywall id, leaving its
        // five trailing slots null. getSubscriptionABTest is called on the nullable metadata, so
        // it also runs when no metadata was given. PURCHASE marks the caller type of this request.
        return SubscriptionVerifyRequest2(
            userId = eventBoxUserId,
            appId = eventBoxPackageName,
            subscriptionId = eventBoxSubscriptionSku,
            purchaseToken = eventBoxPurchaseToken,
            orderId = eventBoxOrderId.orEmpty(),
            timeMillis = eventBoxPurchaseTime,
            mmpId = eventBoxMMPIsUser,
            subDetail = SubscriptionSubDetail(
                metadata?.purchaseSource,
                metadata?.sessionCount,
                metadata?.paywallID,
                null,
                null,
                null,
                null,
                null,
            ),
            abTest = metadata.getSubscriptionABTest(),
            callerType = SubscriptionRepositoryVerifyCallerType.PURCHASE,
        )
    }

    /**
     * Sends acknowledge request for purchase.
     * On failure the error is passed to the error callback and the error reporter.
     */
    private suspend fun sendAcknowledge(purchase: Purchase) {
        val ackResult = billingClientController.sendAcknowledge(
            SubscriptionAckSenderRequest(purchase = purchase)
        )

        // Only AcknowledgeFailed is reported; every other acknowledge result is ignored.
        if (ackResult is AcknowledgeFailed) {
            val errorMessage = "Failed to send acknowledge of purchase: ${ackResult.errorCode}"

            // The callback and the reporter get separate Exception objects that carry the same
            // message.
            errorCallback?.onError(Exception(errorMessage))

            errorReporter?.log(
                LogError(
                    message = errorMessage,
                    throwable = Exception(errorMessage)
                )
            )
        }
    }

    /**
     * Sends verify request of current purchase and returns the first mapped result.
     *
     * @param verifyRequest request of the current purchase to verify.
     */
    private suspend fun sendVerifyRequest(
        verifyRequest: SubscriptionVerifyRequest2
    ): PayboxResult =
        subscriptionRepository
            .verify(verifyRequest)
            .mapNotNull {
                // A success yields its subscription data and a failure yields its stale data,
                // while other items are dropped. first() therefore waits for the first success or
                // failure, and it throws if the flow completes without one.
                when (it) {
                    is SuccessLocalSubscriptionData -> SubsResult(it.subscriptionData)
                    is FailedLocalSubscriptionData -> SubsResult(it.staleSubscriptionData)
                    else -> null
                }
            }
            .first()
}
