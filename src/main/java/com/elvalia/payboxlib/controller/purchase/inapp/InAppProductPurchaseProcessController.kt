/*
 * Turns a billing purchase outcome into a library result on the IO dispatcher. A completed
 * purchase is reduced to its newest entry and built into a verify request from the user id,
 * package name, first product and purchase token. That request is sent to the repository, and the
 * first error or failure state of the returned flow becomes the result.
 */
package com.elvalia.payboxlib.controller.purchase.inapp

import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.PayboxResult
import com.elvalia.payboxlib.PayboxState
import com.elvalia.payboxlib.Failed
import com.elvalia.payboxlib.InAppResult
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepository
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepositoryVerifyCallerType
import com.elvalia.payboxlib.api.inapp.repository.InAppProductVerifyRequest
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseAlreadyOwned
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseCancelled
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseFailed
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseIdle
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseResult
import com.elvalia.payboxlib.client.purchase.launcher.PurchasedOutcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import com.elvalia.payboxlib.UserInfoProvider

/**
 * Maps a billing [PurchaseResult] to a [PayboxResult];
 * completed purchases are verified through [InAppProductRepository].
 */
internal class InAppProductPurchaseProcessController(
    private val inAppProductRepository: InAppProductRepository,
    private val userInfoProvider: UserInfoProvider,

    ) {

    private suspend fun generateVerifyRequest(purchase: Purchase): InAppProductVerifyRequest {
        val trxId = userInfoProvider.getUserId()
        val packageName = purchase.packageName
        // first() throws NoSuchElementException if the purchase lists no products, and only one
        // product is verified.
        val productSku = purchase.products
            .first()
        val transactionId = purchase.purchaseToken
        val type = InAppProductRepositoryVerifyCallerType.PURCHASE
        return InAppProductVerifyRequest(trxId, packageName, productSku, transactionId, type)
    }

    /**
     * VerifyRequestCollector drops other states, so this suspends until an error or failure state
     * arrives; first() then cancels collection, and throws NoSuchElementException if the flow ends
     * without one.
     */
    private suspend fun sendVerifyRequest(request: InAppProductVerifyRequest): PayboxResult {
        val verifyResult = inAppProductRepository.verify(request)
        // First state of the verify flow that maps to a result
        return flow<InAppResult> { verifyResult.collect(VerifyRequestCollector(this)) }
            .first()
    }


    suspend fun process(purchaseResult: PurchaseResult): PayboxResult {
        return withContext(Dispatchers.IO) {
            // Cancelled and already-owned both map to IDLE, PurchaseIdle maps to LOADING, and a
            // failure message carries the billing response code.
            when (purchaseResult) {
                is PurchasedOutcome -> {
                    // Picks the latest purchaseTime, so times 1000 and 2000 pick the second; maxBy
                    // throws on an empty list.
                    val lastBoughtPurchase = purchaseResult.purchases.maxBy { it.purchaseTime }
                    val verifyRequest = generateVerifyRequest(lastBoughtPurchase)
                    sendVerifyRequest(verifyRequest)
                }
                is PurchaseCancelled -> PayboxState.IDLE
                is PurchaseFailed -> Failed(Throwable("Billing Purchase Failed: ${purchaseResult.responseCode}"))
                is PurchaseIdle -> PayboxState.LOADING
                is PurchaseAlreadyOwned -> PayboxState.IDLE
            }
        }
    }
}
