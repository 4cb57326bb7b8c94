/*
 * Wraps the subscription status payload in a nullable data field.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

data class SubscriptionStatusResponse(
    val data: SubscriptionStatusResponseData?
)
