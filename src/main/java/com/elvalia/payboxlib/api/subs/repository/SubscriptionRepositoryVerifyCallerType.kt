/*
 * Has the same two callers as the in-app verify type, but for subscriptions.
 */
package com.elvalia.payboxlib.api.subs.repository

/**
 * Who asked for a subscription verify: a purchase just made, or a sync.
 */
enum class SubscriptionRepositoryVerifyCallerType {
    PURCHASE,
    SYNC
}
