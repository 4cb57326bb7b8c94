/*
 * Sync result for success, carrying the resulting subscription data.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

internal data class Synced(
    val subscriptionData: SubscriptionData
) : SubscriptionSyncAction()
