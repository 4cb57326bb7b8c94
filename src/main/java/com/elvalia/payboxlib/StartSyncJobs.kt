/*
 * Launches a default sync and a pending-product fetch as separate coroutines; a sync pass first
 * restarts the health check unless it is checking, healthy or retrying, then hands work to the
 * sync state store.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.healthcheck.Checking
import com.elvalia.payboxlib.healthcheck.Healthy
import com.elvalia.payboxlib.healthcheck.Retrying
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun PayBoxImpl.startSyncJobs() {
    scope.launch {
        sync(defaultSyncType)
    }

    scope.launch {

        // Pending items are queried only when the list is non-null and non-empty; the fetched
        // products are not used here.
        pendingItems
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                purchaseClient.getProducts(it)
            }
    }
}

internal suspend fun PayBoxImpl.sync(syncType: SyncType): PayboxEvent = withContext(Dispatchers.IO) {
    when (healthCheckController.healthCheckState.value) {
        Checking,
        Healthy,
        Retrying
        -> Unit

        else -> {
            healthCheckController.resetRetry()
            healthCheckController.healthCheckInternally()
        }
    }

    // The returned event comes from this branch's call.
    when (syncType) {
        SyncType.INAPP -> {
            syncStateStore.syncInAppProduct(inAppProductSyncController)
        }

        SyncType.SUBS -> {
            syncStateStore.syncSubscription(syncController)
        }

        SyncType.ALL -> {
            syncStateStore.syncAll(
                inAppProductSync = inAppProductSyncController,
                subscriptionSync = syncController
            )
        }
    }
}
