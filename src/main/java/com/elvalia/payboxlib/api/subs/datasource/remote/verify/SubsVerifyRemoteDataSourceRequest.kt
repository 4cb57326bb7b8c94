/*
 * Carries the caller's verification inputs, all of them nullable, which SubsVerifyRemoteDataSource
 * maps field by field into the API's SubscriptionVerifyRequest before sending.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionABTest
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail

data class SubsVerifyRemoteDataSourceRequest(
    val userId: String?,
    val appId: String?,
    val subscriptionId: String?,
    val purchaseToken: String?,
    val mmpId: String?,
    val subscriptionDetail: SubscriptionSubDetail?,
    val abTest: SubscriptionABTest?
)
