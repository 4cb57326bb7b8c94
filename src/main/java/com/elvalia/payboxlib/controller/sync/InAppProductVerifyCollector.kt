/*
 * Maps repository verification states onto sync results for an upstream collector, logging through
 * the controller before each emission. Error states become a failed result with the
 * backend-service-error reason. InAppProductVerifyFailure states become a synced result holding
 * their product data, and every other state is dropped without logging.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.inapp.repository.InAppProductVerifyError
import com.elvalia.payboxlib.api.inapp.repository.InAppProductVerifyFailure
import com.elvalia.payboxlib.api.inapp.repository.InAppState
import kotlinx.coroutines.flow.FlowCollector
import logging.LogError
import logging.LogMessage

internal class InAppProductVerifyCollector(
    private val upstream: FlowCollector<SyncResult>,
    private val controller: InAppProductSyncController
) : FlowCollector<InAppState> {

    override suspend fun emit(value: InAppState) {
        val syncResult = when (value) {
            is InAppProductVerifyError -> {
                controller.emitEvent(LogError("In App Product: Sync failed.", value.throwable))
                SyncFailedResult(value.throwable, SyncFailReason.BACKEND_SERVICE_ERROR)
            }
            is InAppProductVerifyFailure -> {
                controller.emitEvent(LogMessage("In App Product: Sync success."))
                SyncedResult(value.inAppProductData)
            }
            else -> null
        }

        // Results that map to nothing are skipped
        syncResult?.run {
            // The upstream emit suspends, so this collector does not return until the upstream has
            // handled the result.
            upstream.emit(this)
        }
    }
}
