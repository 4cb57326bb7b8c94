package com.elvalia.payboxlib.controller.sync

/**
 * Outcome of an in-app product sync: [SyncedResult] or [SyncFailedResult].
 */
sealed class SyncResult
