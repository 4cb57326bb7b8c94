package com.elvalia.payboxlib.controller.sync

/**
 * Outcome of a subscription sync: [Synced] or [Failed].
 */
internal sealed class SubscriptionSyncAction
