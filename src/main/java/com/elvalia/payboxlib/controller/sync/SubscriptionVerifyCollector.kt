/*
 * Turns locally verified subscription states into SubscriptionSyncAction values for a downstream
 * collector and logs each outcome via the subscription sync controller.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.subs.repository.FailedLocalSubscriptionData
import com.elvalia.payboxlib.api.subs.repository.SubState
import com.elvalia.payboxlib.api.subs.repository.SuccessLocalSubscriptionData
import kotlinx.coroutines.flow.FlowCollector
import logging.LogError
import logging.LogMessage

internal class SubscriptionVerifyCollector(
    private val downstream: FlowCollector<SubscriptionSyncAction>,
    private val subscriptionSyncController: SubscriptionSyncController
) : FlowCollector<SubState> {

    /**
     * FailedLocalSubscriptionData becomes Failed with BACKEND_SERVICE_ERROR, and
     * SuccessLocalSubscriptionData becomes Synced. Any other SubState yields null and emits
     * nothing, so intermediate states are skipped rather than forwarded.
     */
    override suspend fun emit(value: SubState) {
        when (value) {
            is FailedLocalSubscriptionData -> {
                subscriptionSyncController.emitEvent(
                    LogError(
                        message = "Sync Failed.",
                        throwable = value.throwable
                    )
                )

                // The log is written before downstream.emit, so it is recorded even if the
                // downstream stops collecting after this value.
                Failed(
                    throwable = value.throwable,
                    syncFailReason = SyncFailReason.BACKEND_SERVICE_ERROR
                )
            }

            is SuccessLocalSubscriptionData -> {
                subscriptionSyncController.emitEvent(
                    LogMessage(
                        message = "Sync Success."
                    )
                )

                Synced(
                    subscriptionData = value.subscriptionData
                )
            }

            else -> null
        }?.let { downstream.emit(it) }
    }
}
