/*
 * Sync result for a failure, carrying the cause and the category of the failure.
 */
package com.elvalia.payboxlib.controller.sync

internal data class Failed(
    val throwable: Throwable,
    val syncFailReason: SyncFailReason
) : SubscriptionSyncAction()
