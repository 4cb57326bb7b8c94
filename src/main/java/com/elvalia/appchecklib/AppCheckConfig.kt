/*
 * Holds the app ID and version code passed to the app check repository.
 */
package com.elvalia.appchecklib

data class AppCheckConfig(
    val appID: String,
    val appVersionCode: Int
)
