/*
 * Gson-mapped body for a product verification request. Each property takes its JSON key from
 * SerializedName, imported here as JsonField, and every property may be null.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

import com.google.gson.annotations.SerializedName as JsonField

data class InAppProductVerifyRequest(
    @JsonField("user_id") val userId: String?,
    @JsonField("app_id") val appId: String?,
    @JsonField("product_id") val productId: String?,
    @JsonField("client_device_token") val clientDeviceToken: String?,
    @JsonField("price") val price: Double?,
    @JsonField("currency") val currency: String?,
    @JsonField("country") val country: String?
)
