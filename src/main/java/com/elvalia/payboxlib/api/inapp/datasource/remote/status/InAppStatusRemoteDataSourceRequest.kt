/*
 * Input for a status lookup; appPlatform is "ANDROID" unless the caller passes another value.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.status

data class InAppStatusRemoteDataSourceRequest(
    val purchaseToken: String,
    val appPlatform: String = "ANDROID",
    val appId: String
)
