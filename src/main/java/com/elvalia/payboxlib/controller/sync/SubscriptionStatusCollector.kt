/*
 * Adapts subscription status results into SubscriptionSyncAction values for a downstream collector
 * and logs each outcome through the subscription sync controller.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.subs.repository.FailedSubscriptionData
import com.elvalia.payboxlib.api.subs.repository.SubResult
import com.elvalia.payboxlib.api.subs.repository.SubscriptionSuccessData
import kotlinx.coroutines.flow.FlowCollector
import logging.LogError
import logging.LogMessage

internal class SubscriptionStatusCollector(
    private val downstream: FlowCollector<SubscriptionSyncAction>,
    private val subscriptionSyncController: SubscriptionSyncController
) : FlowCollector<SubResult> {

    /**
     * A failure becomes Failed with BACKEND_SERVICE_ERROR, and a success becomes Synced carrying
     * the subscription data. Each is logged before it is emitted.
     */
    override suspend fun emit(value: SubResult) {
        when (value) {
            is FailedSubscriptionData -> {
                subscriptionSyncController.emitEvent(
                    LogError(
                        message = "Sync Failed.",
                        throwable = value.throwable
                    )
                )

                Failed(
                    throwable = value.throwable,
                    syncFailReason = SyncFailReason.BACKEND_SERVICE_ERROR
                )
            }

            is SubscriptionSuccessData -> {
                subscriptionSyncController.emitEvent(
                    LogMessage(
                        message = "Sync Success."
                    )
                )

                Synced(
                    subscriptionData = value.subscriptionData
                )
            }

            else -> {
                // Any other SubResult is dropped and nothing is emitted, so a downstream that
                // takes only the first action keeps waiting for a failure or success.
                null
            }
        }?.let { downstream.emit(it) }
    }
}
