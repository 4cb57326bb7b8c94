/*
 * Reconciles the subscription purchases held by the billing client with the subscription state
 * kept by the repository. sync() fetches subscription purchases and picks the most recent one. If
 * the local data source already marks its token as verified, sync() asks for a status update;
 * otherwise it acknowledges the purchase and then verifies it. Each repository call returns a flow
 * that is re-emitted through a status or verify collector, and the first value that collector
 * emits becomes the sync result. Failures in fetching and acknowledging go to the optional error
 * reporter, and acknowledge failures also go to the error callback.
 */
package com.elvalia.payboxlib.controller.sync

import com.android.billingclient.api.Purchase
import net.elvalia.analyticslib.eventbox.EventBox
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepositoryVerifyCallerType
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepositoryStatusRequest
import com.elvalia.payboxlib.api.subs.repository.SubscriptionVerifyRequest2
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.acknowledge.AcknowledgeFailed
import com.elvalia.payboxlib.client.acknowledge.SubscriptionAckSenderRequest
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.FetchError
import com.elvalia.payboxlib.client.purchase.fetcher.FetchSuccess
import com.elvalia.payboxlib.controller.purchase.subs.getSubscriptionABTest
import logging.ErrorReporter
import logging.LogError
import logging.LogMessage
import logging.LogEvent
import com.elvalia.payboxlib.AppInfoProvider
import com.elvalia.payboxlib.UserInfoProvider
import callback.ErrorCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class SubscriptionSyncController(
    val billingClientController: BillingClientController,
    val subscriptionRepository: SubscriptionRepository,
    val userInfoProvider: UserInfoProvider,
    val appInfoProvider: AppInfoProvider,
    val syncCallback: ErrorReporter?,
    val errorCallback: ErrorCallback?
) {
    /**
     * Builds the verify request from the purchase plus the metadata of the last launched purchase
     * request; with no such request, every metadata-derived field is null. It suspends until the
     * EventBox state flow yields a user id, and it throws if the purchase lists no products.
     */
    suspend fun generateVerifyRequest(purchase: Purchase): SubscriptionVerifyRequest2 {
        val metadata = billingClientController.purchaseLauncher.lastPurchaseRequest?.metadata

        // A missing order id becomes an empty string, and the caller type marks the request as
        // coming from sync.
        return SubscriptionVerifyRequest2(
            userId = EventBox.getStateFlow().first(),
            appId = appInfoProvider.context.packageName,
            subscriptionId = purchase.products.first(),
            purchaseToken = purchase.purchaseToken,
            orderId = purchase.orderId.orEmpty(),
            timeMillis = purchase.purchaseTime,
            mmpId = metadata?.mmpID,
            subDetail = SubscriptionSubDetail(
                metadata?.purchaseSource,
                metadata?.sessionCount,
                metadata?.paywallID,
                null,
                null,
                null,
                null,
                null
            ),
            abTest = metadata.getSubscriptionABTest(),
            callerType = SubscriptionRepositoryVerifyCallerType.SYNC
        )
    }

    /**
     * Returns null and does nothing when no reporter is set.
     */
    fun emitEvent(event: LogEvent) = syncCallback?.log(event)

    suspend fun sendAcknowledge(purchase: Purchase) {
        billingClientController.sendAcknowledge(
            SubscriptionAckSenderRequest(purchase = purchase)
        ).run {
            // The failure is reported but not thrown, so sync still goes on to the verify call.
            if (this is AcknowledgeFailed) {
                val errorMessage = "Failed to send acknowledge of purchase: $errorCode"
                errorCallback?.onError(Exception(errorMessage))
                emitEvent(LogError(errorMessage, Exception(errorMessage)))
            }
        }
    }

    /**
     * Send subscription status request to server for subscription status update.
     */
    suspend fun sendStatusRequest(purchase: Purchase) =
        SubscriptionRepositoryStatusRequest(purchaseToken = purchase.purchaseToken)
            .let { request -> subscriptionRepository.status(request) }
            .let { stateFlow -> flow { stateFlow.collect(SubscriptionStatusCollector(this, this@SubscriptionSyncController)) } }
            .first()

    /**
     * Send the verify request with purchase details to get SubscriptionData result.
     */
    suspend fun sendVerifyRequest(purchase: Purchase) =
        generateVerifyRequest(purchase)
            .let { request -> subscriptionRepository.verify(request) }
            .let { stateFlow -> flow { stateFlow.collect(SubscriptionVerifyCollector(this, this@SubscriptionSyncController)) } }
            .first()

    /**
     * Handle success or failure states of subscription sync operation.
     */
    suspend fun sync(): SubscriptionSyncAction {
        emitEvent(LogMessage("Sync started."))
        val purchasesResult = billingClientController.purchases(ProductType.SUBSCRIPTION)
        // A fetch error ends the sync at once with BILLING_CLIENT_ERROR, before any repository
        // call.
        val purchases = when (purchasesResult) {
            is FetchError -> {
                emitEvent(LogError("Billing product fetch failed.", purchasesResult.throwable))
                return Failed(purchasesResult.throwable, SyncFailReason.BILLING_CLIENT_ERROR)
            }

            is FetchSuccess -> purchasesResult.purchases
        }
        // Only the newest purchase is synced: given purchase times 1000 and 2000, the purchase at
        // 2000 is chosen.
        val latestPurchase = purchases.maxByOrNull { purchase -> purchase.purchaseTime }
        // An empty purchase list means no active subscription, so the locally stored subscriptions
        // are cleared and an empty result is reported as success.
        if (latestPurchase == null) {
            emitEvent(LogMessage("Synced Success. Billing purchase list is empty."))
            subscriptionRepository.clearSubscriptions()
            return Synced(SubscriptionData.empty())
        }
        // Whichever branch runs, the first action emitted by its collector is returned as the sync
        // result.
        return when (subscriptionRepository.subscriptionLocalDataSource.isVerified(latestPurchase.purchaseToken)) {
            // If the purchase token was logged before, request its status
            true -> sendStatusRequest(latestPurchase)
            // If purchase is a new purchase
            // send ack first then verify it and get the SubscriptionData result
            false -> {
                sendAcknowledge(latestPurchase)
                sendVerifyRequest(latestPurchase)
            }
        }
    }
}
