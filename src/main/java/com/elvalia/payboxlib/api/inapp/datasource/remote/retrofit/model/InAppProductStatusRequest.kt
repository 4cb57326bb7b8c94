/*
 * Request body for a status query; Gson writes each property under the snake_case name given in
 * its SerializedName.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

import com.google.gson.annotations.SerializedName

class InAppProductStatusRequest(
    @SerializedName("invoice_token") val invoiceToken: String,
    @SerializedName("app_platform") val appPlatform: String,
    @SerializedName("app_id") val appId: String
)
