/*
 * Acknowledges a billing purchase and returns an AcknowledgeResult. It returns AlreadyAcknowledged
 * without calling the billing client, AcknowledgeSuccess, or AcknowledgeFailed carrying the
 * response code.
 */
package com.elvalia.payboxlib.client.acknowledge

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.acknowledgePurchase

internal class SubscriptionAckSender(private val billingClient: BillingClient) {

    suspend fun sendAck(request: SubscriptionAckSenderRequest): AcknowledgeResult {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(request.purchase.purchaseToken)

        // This check runs before any billing call, so a purchase that is already acknowledged
        // never reaches the client.
        if (request.purchase.isAcknowledged) return AlreadyAcknowledged

        val billingResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())

        // Zero is the billing library's OK response code. Any other code is passed through
        // unchanged.
        return if (billingResult.responseCode == 0) {
            AcknowledgeSuccess
        } else {
            AcknowledgeFailed(billingResult.responseCode)
        }
    }
}
