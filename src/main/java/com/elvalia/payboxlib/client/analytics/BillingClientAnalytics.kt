/*
 * Reports a subscription replacement outcome as an analytics event. The PurchaseResult is mapped
 * to a fixed label and sent with the first user id from EventBox's state flow.
 */
package com.elvalia.payboxlib.client.analytics

import com.elvalia.payboxlib.client.purchase.launcher.PurchaseAlreadyOwned
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseCancelled
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseFailed
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseIdle
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseResult
import com.elvalia.payboxlib.client.purchase.launcher.PurchasedOutcome

import kotlinx.coroutines.flow.first

import net.elvalia.analyticslib.eventbox.EventBox

object BillingClientAnalytics {

    // region Replacement.
    suspend fun sendReplacementEvent(purchasedOutcome: PurchaseResult) {
        // Suspends until EventBox has a user id and sends it as user_id.
        val userId = EventBox.getStateFlow().first()

        // This when has no else branch, so it must cover every PurchaseResult subtype. A new
        // subtype will not compile until it gets a label here.
        val result = when (purchasedOutcome) {
            is PurchasedOutcome -> "purchased"
            is PurchaseAlreadyOwned -> "already_owned"
            is PurchaseFailed -> "failed"
            is PurchaseCancelled -> "cancelled"
            is PurchaseIdle -> "idle"
        }

        EventBox.trackEvent(
            "replace_subscription",
            "user_id" to userId,
            "result" to result
        )
    }
    // endregion
}
