/*
 * Declaration order is PROCESSING, COMPLETED, FIREBASE_NOT_SUPPORTED, so the ordinals run 0 to 2.
 */
package com.elvalia.remoteconfiglib

/**
 * State of the first fetch: PROCESSING until it ends, then COMPLETED, or FIREBASE_NOT_SUPPORTED
 * when setup failed.
 */
enum class SyncStatus {
    PROCESSING,
    COMPLETED,
    FIREBASE_NOT_SUPPORTED,
}
