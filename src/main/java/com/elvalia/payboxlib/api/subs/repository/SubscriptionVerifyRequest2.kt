package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionABTest
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail

/**
 * mmpId, subDetail and abTest are nullable and may be absent; callerType selects the analytics
 * type string.
 */
data class SubscriptionVerifyRequest2(
    val userId: String,
    val appId: String,

    val subscriptionId: String,
    val purchaseToken: String,
    val orderId: String,
    val timeMillis: Long,
    val mmpId: String?,

    val subDetail: SubscriptionSubDetail?,
    val abTest: SubscriptionABTest?,

    val callerType: SubscriptionRepositoryVerifyCallerType
)
