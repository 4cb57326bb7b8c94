/*
 * Turns repository status results into sync results for an upstream collector. It logs each
 * recognised result through the controller before passing the mapped result on. An error becomes a
 * failed result with the backend-service-error reason, and a success becomes a synced result
 * carrying the product data.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.inapp.repository.InAppProductStatusError
import com.elvalia.payboxlib.api.inapp.repository.InAppProductStatusSuccess
import com.elvalia.payboxlib.api.inapp.repository.InAppResult
import kotlinx.coroutines.flow.FlowCollector
import logging.LogError
import logging.LogMessage

internal class InAppProductStatusCollector(
    private val upstream: FlowCollector<SyncResult>,
    private val controller: InAppProductSyncController
) : FlowCollector<InAppResult> {

    override suspend fun emit(value: InAppResult) {
        val syncResult = when (value) {
            is InAppProductStatusError -> {
                // The same throwable is both logged and stored in the failed result, so downstream
                // sees the cause that was logged.
                controller.emitEvent(LogError("In App Product: Sync failed.", value.throwable))
                SyncFailedResult(
                    value.throwable,
                    SyncFailReason.BACKEND_SERVICE_ERROR
                )
            }
            is InAppProductStatusSuccess -> {
                controller.emitEvent(LogMessage("In App Product: Sync success."))
                SyncedResult(value.inAppProductData)
            }
            else -> {
                // Any other result type produces neither a log event nor an upstream emission.
                null
            }
        }

        // Results that map to nothing are skipped
        syncResult?.run {
            upstream.emit(this)
        }
    }
}
