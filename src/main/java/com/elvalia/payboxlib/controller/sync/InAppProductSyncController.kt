/*
 * Reconciles the newest in-app purchase held by the billing client with the backend and the local
 * store, and returns a SyncResult. sync() fetches purchases and picks the latest one. It then runs
 * a status check, clears local data or verifies the purchase, depending on whether a purchase
 * exists and whether its token is already marked verified locally. Repository flows are adapted by
 * the private mapToSyncResult extensions and cut off after the first result, and progress is
 * logged through the optional reporter.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.AppInfoProvider
import com.elvalia.payboxlib.UserInfoProvider
import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepository
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepositoryVerifyCallerType
import com.elvalia.payboxlib.api.inapp.repository.InAppProductStatusRequest
import com.elvalia.payboxlib.api.inapp.repository.InAppResult
import com.elvalia.payboxlib.api.inapp.repository.InAppState
import com.elvalia.payboxlib.api.inapp.repository.InAppProductVerifyRequest
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.FetchError
import com.elvalia.payboxlib.client.purchase.fetcher.FetchSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import logging.ErrorReporter
import logging.LogError
import logging.LogEvent
import logging.LogMessage
import net.elvalia.analyticslib.eventbox.EventBox

internal class InAppProductSyncController(
    private val billingClientController: BillingClientController,
    private val inAppProductRepository: InAppProductRepository,
    private val userInfoProvider: UserInfoProvider,
    private val appInfoProvider: AppInfoProvider,
    private val errorReporter: ErrorReporter?
) {
    /**
     * Builds a SYNC verify request whose user id is the first value of EventBox's state flow. Only
     * the purchase's first product id is sent, so a purchase with no products makes first() throw.
     */
    suspend fun generateVerifyRequest(purchase: Purchase): InAppProductVerifyRequest {
        val uuid = EventBox.getStateFlow().first()
        return InAppProductVerifyRequest(
            userId = uuid,
            appId = purchase.packageName,
            productId = purchase.products.first(),
            purchaseToken = purchase.purchaseToken,
            callerType = InAppProductRepositoryVerifyCallerType.SYNC
        )
    }

    /**
     * Returns null and logs nothing when no error reporter was supplied.
     */
    fun emitEvent(event: LogEvent): Unit? = errorReporter?.log(event)

    /**
     * Checks status for the token stored by the last verify lookup, not for a freshly fetched
     * purchase. With no stored token it clears the local in-app product and fails with
     * ILLEGAL_STATE_ERROR without calling the backend.
     */
    suspend fun sendStatusRequest(): SyncResult {
        val verifyData =
            inAppProductRepository.inAppProductLocalDataSource.getLastInAppProductVerifyLookUpData()

        return verifyData.purchaseToken?.let {
            // first() suspends until the mapped flow yields one SyncResult and then stops
            // collecting the state flow, which would otherwise never complete.
            inAppProductRepository.status(
                InAppProductStatusRequest(
                    purchaseToken = it,
                    appId = appInfoProvider.context.packageName
                )
            )
                .mapToSyncResult()
                .first()
        } ?: run {
            inAppProductRepository.clearInAppProduct()
            SyncFailedResult(
                Exception("checkStatus: Purchase token is empty"),
                SyncFailReason.ILLEGAL_STATE_ERROR
            )
        }
    }

    suspend fun sendVerifyRequest(purchase: Purchase): SyncResult {
        val verifyRequest = generateVerifyRequest(purchase)
        return inAppProductRepository.verify(verifyRequest)
            .mapToSyncResult()
            .first()
    }

    suspend fun sync(): SyncResult {
        emitEvent(LogMessage("In App Product: Sync Started."))

        // A fetch error ends the sync at once as BILLING_CLIENT_ERROR, before any local data is
        // read or changed.
        val purchaseFetchResult = billingClientController.purchases(ProductType.IN_APP)
        val purchase = when (purchaseFetchResult) {
            is FetchError -> {
                emitEvent(LogError("In App Product: Sync failed.", purchaseFetchResult.throwable))
                return SyncFailedResult(
                    purchaseFetchResult.throwable,
                    SyncFailReason.BILLING_CLIENT_ERROR
                )
            }
            is FetchSuccess -> {
                // Only the latest purchase is synced: with purchase times 1000 and 2000, the 2000
                // one wins. An empty list yields null.
                purchaseFetchResult.purchases.maxByOrNull { it.purchaseTime }
            }
        }

        // With no purchase on the device, a stored verified token still gets a status check.
        // Otherwise local data is cleared and an empty success is returned.
        if (purchase == null) {
            emitEvent(LogMessage("In App Product: Syncing, product list is empty."))
            val data =
                inAppProductRepository.inAppProductLocalDataSource.getLastInAppProductVerifyLookUpData()

            if (data.purchaseToken != null) {
                emitEvent(LogMessage("In App Product: Syncing, Checking status with verified token."))
                return sendStatusRequest()
            } else {
                emitEvent(LogMessage("In App Product: Sync success, clearing local data."))
                inAppProductRepository.clearInAppProduct()
                return SyncedResult(inAppProductData = InAppProductData.empty())
            }
        }

        emitEvent(LogMessage("In App Product: Syncing, has unconsumed purchase"))

        // A token already marked verified locally is only re-checked for status; an unknown token
        // goes through a full verify.
        val isVerified =
            inAppProductRepository.inAppProductLocalDataSource.isInAppProductVerified(purchase.purchaseToken)

        return if (isVerified) {
            emitEvent(LogMessage("In App Product: Syncing, already verified, checking status."))
            sendStatusRequest()
        } else {
            emitEvent(LogMessage("In App Product: Syncing, verifying.."))
            sendVerifyRequest(purchase)
        }
    }

    /**
     * Both extensions receive a StateFlow and erase to the same JVM signature, so they need
     * distinct JvmNames to coexist.
     */
    @JvmName("mapStatusToSyncResult")
    private fun StateFlow<InAppResult>.mapToSyncResult(): Flow<SyncResult> =
        flow { this@mapToSyncResult.collect(InAppProductStatusCollector(this, this@InAppProductSyncController)) }

    @JvmName("mapVerifyToSyncResult")
    private fun StateFlow<InAppState>.mapToSyncResult(): Flow<SyncResult> =
        flow { this@mapToSyncResult.collect(InAppProductVerifyCollector(this, this@InAppProductSyncController)) }
}
