package com.elvalia.web2applib.remote

/**
 * Body of a client event: the app, the event name, the LTV JSON of a purchase (or null), the user
 * and the campaign media source.
 */
data class EventPayload(
    val packageName: String,
    val eventName: String,
    val eventData: String?,
    val userId: String,
    val mediaSource: String,
)

/**
 * Body of the campaign (af_sub) event that ties the web campaign to this user.
 */
data class AfSubPayload(
    val platform: String,
    val packageName: String,
    val userId: String,
    val afSub: String,
)

/**
 * The lifetime value sent with a purchase event, in USD.
 */
data class LtvPayload(val ltv: Double)
