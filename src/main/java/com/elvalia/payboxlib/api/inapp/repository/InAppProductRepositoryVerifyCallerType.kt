/*
 * VerifyMetrics turns each entry into the event's type string.
 */
package com.elvalia.payboxlib.api.inapp.repository

/**
 * Who asked for an in-app product verify: a purchase just made, or a sync.
 */
enum class InAppProductRepositoryVerifyCallerType {
    PURCHASE,
    SYNC
}
