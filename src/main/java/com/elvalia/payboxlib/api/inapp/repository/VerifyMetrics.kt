/*
 * Both report calls go through send, which waits for the EventBox user id, maps the caller type to
 * a fixed string and tracks one event carrying the user, the elapsed seconds and that type.
 * Success and failure differ only in the event name.
 */
package com.elvalia.payboxlib.api.inapp.repository

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Sends the in-app product verify outcome with its duration, like the subscription verify events.
 */
internal object VerifyMetrics {

    suspend fun reportSuccess(takenTimeInSeconds: Int, callerType: InAppProductRepositoryVerifyCallerType) {
        send("purchaseVerifySuccess", takenTimeInSeconds, callerType)
    }

    suspend fun reportFailure(takenTimeInSeconds: Int, callerType: InAppProductRepositoryVerifyCallerType) {
        send("purchaseVerifyFailed", takenTimeInSeconds, callerType)
    }

    private suspend fun send(eventName: String, time: Int, callerType: InAppProductRepositoryVerifyCallerType) {
        val userId = EventBox.getStateFlow().first()
        // This when is exhaustive over the enum, so adding a caller type fails to compile until it
        // gets a string here.
        val typeString = when (callerType) {
            InAppProductRepositoryVerifyCallerType.PURCHASE -> "in_app_product_purchase"
            InAppProductRepositoryVerifyCallerType.SYNC -> "in_app_product_sync"
        }
        EventBox.trackEvent(
            eventName,
            "user_id" to userId,
            "elapsed_time" to time,
            "type" to typeString
        )
    }
}
