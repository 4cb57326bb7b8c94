/*
 * Sends purchase-verification success and failure events to EventBox, each tagged with the user
 * id, the elapsed time and a caller-type string. Both methods suspend to read the user id from the
 * EventBox state flow, so they must be called from a coroutine.
 */
package com.elvalia.payboxlib.api.subs.repository

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

object SubscriptionRepositoryAnalytics {

    suspend fun sendVerifySuccessEvent(
        time: Int,
        subscriptionRepositoryVerifyCallerType: SubscriptionRepositoryVerifyCallerType
    ) {
        // Uses the first value the flow emits as user_id.
        val userId = EventBox.getStateFlow().first()

        // PURCHASE becomes subscription_purchase and SYNC becomes subscription_sync; the when must
        // be extended if a caller type is added.
        val typeString = when (subscriptionRepositoryVerifyCallerType) {
            SubscriptionRepositoryVerifyCallerType.PURCHASE -> "subscription_purchase"
            SubscriptionRepositoryVerifyCallerType.SYNC -> "subscription_sync"
        }

        EventBox.trackEvent(
            "purchaseVerifySuccess",
            "user_id" to userId,
            "elapsed_time" to time,
            "type" to typeString
        )
    }

    /**
     * Builds the same payload as the success event; only the event name differs.
     */
    suspend fun sendVerifyFailedEvent(
        time: Int,
        subscriptionRepositoryVerifyCallerType: SubscriptionRepositoryVerifyCallerType
    ) {
        val userId = EventBox.getStateFlow().first()

        val typeString = when (subscriptionRepositoryVerifyCallerType) {
            SubscriptionRepositoryVerifyCallerType.PURCHASE -> "subscription_purchase"
            SubscriptionRepositoryVerifyCallerType.SYNC -> "subscription_sync"
        }

        EventBox.trackEvent(
            "purchaseVerifyFailed",
            "user_id" to userId,
            "elapsed_time" to time,
            "type" to typeString
        )
    }
}
