package com.elvalia.payboxlib

import com.elvalia.payboxlib.healthcheck.HealthCheckState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun PayBoxImpl.startSyncJobs() {
    // The sync and the product query run as separate coroutines, so neither waits for the other.
    scope.launch {
        sync(defaultSyncType)
    }

    scope.launch {

        // Null or empty pending items skip the query entirely.
        pendingItems
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                purchaseClient.getProducts(it)
            }
    }
}

private suspend fun PayBoxImpl.sync(syncType: SyncType) = withContext(Dispatchers.IO) {
    // The three listed states leave the health check untouched; any other state restarts it with a
    // fresh retry count before syncing.
    when (healthCheckController.healthCheckState.value) {
        HealthCheckState.First,
        HealthCheckState.Second,
        HealthCheckState.Third
        -> Unit

        else -> {
            healthCheckController.resetRetry()
            healthCheckController.healthCheckInternally()
        }
    }

    // A health check started above runs before the sync of the selected type begins.
    when (syncType) {
        SyncType.InAppProduct -> {
            syncStateStore.syncInAppProduct(inAppProductSyncController)
        }

        SyncType.Subscription -> {
            syncStateStore.syncSubscription(syncController)
        }

        SyncType.All -> {
            syncStateStore.syncAll(
                inAppProductSyncController = inAppProductSyncController,
                subscriptionSyncController = syncController
            )
        }
    }
}
