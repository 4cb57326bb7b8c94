/*
 * Header values for one config fetch, where the platform defaults to ANDROID.
 */
package com.elvalia.appchecklib.datasource.remote

internal data class AppCheckRemoteDataSourceRequest(
    val appID: String,
    val appPlatform: String = "ANDROID",
    val appVersion: Int
)
