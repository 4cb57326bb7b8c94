package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

/**
 * A status as the backend sends it: its code and its name.
 */
data class SubscriptionStatus(
    val code: String?,
    val name: String?
)
