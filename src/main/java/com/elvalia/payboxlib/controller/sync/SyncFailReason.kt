/*
 * Separates store, backend and internal-state causes of a failed sync.
 */
package com.elvalia.payboxlib.controller.sync

/**
 * Why a sync failed.
 */
enum class SyncFailReason {
    BILLING_CLIENT_ERROR,
    BACKEND_SERVICE_ERROR,
    ILLEGAL_STATE_ERROR
}
