/*
 * Wraps verify data in one nullable field, so absence stays null.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

data class SubscriptionVerifyResponse(
        val data: SubscriptionVerifyResponseData?
)
