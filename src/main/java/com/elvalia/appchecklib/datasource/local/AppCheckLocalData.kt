/*
 * Holds the app-check values kept on the device; every field is nullable and defaults to null, so
 * a fresh instance means nothing is stored.
 */
package com.elvalia.appchecklib.datasource.local

import kotlinx.serialization.Serializable

@Serializable
data class AppCheckLocalData(
    val country: String? = null,
    val region: String? = null,
    val countryLatitude: Double? = null,
    val countryLongitude: Double? = null,
    val isUserReviewer: Boolean? = null,
    val forceUpdate: Boolean? = null,
    val updatedAt: Long? = null,
    val versionCode: Int? = null,
    val reviewerReason: String? = null,
)
