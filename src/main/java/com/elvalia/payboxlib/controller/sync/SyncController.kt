/*
 * Combines the results of subscription and in-app product syncs into a single PayboxEvent. syncAll
 * runs the subscription sync first and then the in-app sync, one after the other, and reports
 * success only when both succeed. The two single-sync methods run one controller and fill the
 * other side of SyncSucceeded with empty data. On failure, the first captured error wins, so a
 * subscription error hides an in-app error.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.PayboxEvent
import com.elvalia.payboxlib.SyncFailed
import com.elvalia.payboxlib.SyncSucceeded
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

/**
 * Sync Controller.
 */
internal class SyncController {

    /**
     * Syncs both all In-App Product and Subscription.
     */
    suspend fun syncAll(
        inAppProductSync: InAppProductSyncController,
        subscriptionSync: SubscriptionSyncController
    ): PayboxEvent {
        // Failure details are stored in locals rather than returned at once, so the in-app sync
        // still runs after the subscription sync fails.
        var subsThrowable: Throwable? = null
        var subsFailReason: SyncFailReason? = null

        val subsData = when (val subsResult = subscriptionSync.sync()) {
            is Synced -> subsResult.subscriptionData
            is Failed -> {
                subsThrowable = subsResult.throwable
                subsFailReason = subsResult.syncFailReason
                // The empty placeholder keeps subsData non-null, but it is never used, because any
                // failure leads to SyncFailed.
                SubscriptionData.empty()
            }
        }

        var inAppThrowable: Throwable? = null
        var inAppFailReason: SyncFailReason? = null

        val inAppProductData = when (val inAppProductSyncResult = inAppProductSync.sync()) {
            is SyncedResult -> inAppProductSyncResult.inAppProductData
            is SyncFailedResult -> {
                inAppThrowable = inAppProductSyncResult.throwable
                inAppFailReason = inAppProductSyncResult.syncFailReason
                InAppProductData.empty()
            }
        }

        // Success needs both throwables to be null. For example, if the subscription sync succeeds
        // and the in-app sync fails, the result is SyncFailed carrying the in-app throwable and
        // reason.
        return if (subsThrowable == null && inAppThrowable == null) {
            SyncSucceeded(
                subscriptionData = subsData,
                inAppProductData = inAppProductData
            )
        } else {
            // When both syncs fail, the subscription throwable and reason are reported and the
            // in-app ones are dropped. The generic Throwable() and ILLEGAL_STATE_ERROR are used
            // only if both captured values are null.
            SyncFailed(
                throwable = subsThrowable ?: inAppThrowable ?: Throwable(),
                syncFailReason = subsFailReason ?: inAppFailReason
                ?: SyncFailReason.ILLEGAL_STATE_ERROR
            )
        }
    }

    /**
     * Syncs only In-App Product.
     */
    suspend fun syncInAppProduct(inAppProductSync: InAppProductSyncController): PayboxEvent {
        return when (val inAppProductSyncResult = inAppProductSync.sync()) {
            is SyncedResult -> {
                // Only the in-app side was synced, so the subscription side is reported as empty
                // data.
                SyncSucceeded(
                    subscriptionData = SubscriptionData.empty(),
                    inAppProductData = inAppProductSyncResult.inAppProductData
                )
            }
            is SyncFailedResult -> {
                SyncFailed(
                    throwable = inAppProductSyncResult.throwable,
                    syncFailReason = inAppProductSyncResult.syncFailReason
                )
            }
        }
    }

    /**
     * Syncs only Subscription.
     */
    suspend fun syncSubscription(subscriptionSync: SubscriptionSyncController): PayboxEvent {
        return when (val subsSyncResult = subscriptionSync.sync()) {
            is Failed -> {
                // The result's throwable and reason pass through unchanged.
                SyncFailed(
                    throwable = subsSyncResult.throwable,
                    syncFailReason = subsSyncResult.syncFailReason
                )
            }
            is Synced -> {
                SyncSucceeded(
                    subscriptionData = subsSyncResult.subscriptionData,
                    inAppProductData = InAppProductData.empty()
                )
            }
        }
    }
}
