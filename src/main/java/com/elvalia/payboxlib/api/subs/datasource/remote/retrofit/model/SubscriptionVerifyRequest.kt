package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the subscription verify call; Gson writes the snake_case names.
 */
data class SubscriptionVerifyRequest(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("app_id") val applicationId: String?,
    @SerializedName("subscription_id") val subscriptionId: String?,
    @SerializedName("purchase_token") val purchaseToken: String?,
    @SerializedName("mmp_id") val mmpId: String?,
    @SerializedName("sub_detail") val subDetail: SubscriptionSubDetail?,
    @SerializedName("ab_test") val abTest: SubscriptionABTest?
)
