package com.elvalia.payboxlib.api.subs.repository

/**
 * Subscription Status Request Data.
 *
 * @param purchaseToken Purchase token of subscription.
 * @param appPlatform Platform of the app, always "ANDROID".
 **/
data class SubscriptionRepositoryStatusRequest(
    val purchaseToken: String,
    val appPlatform: String = "ANDROID"
)
