/*
 * PayBoxBuilder.defaultSyncType starts at SUBS, the kind auto sync uses unless it is changed.
 */
package com.elvalia.payboxlib

/**
 * What a sync covers: in-app products, subscriptions, or both.
 */
enum class SyncType {
    INAPP,
    SUBS,
    ALL
}
