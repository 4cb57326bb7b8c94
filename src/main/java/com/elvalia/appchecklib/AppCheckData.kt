/*
 * Holds one app check result; every field is nullable except identifier, which is always required.
 */
package com.elvalia.appchecklib

data class AppCheckData(
    val country: String?,
    val region: String?,
    val countryLatitude: Double?,
    val countryLongitude: Double?,
    val isUserReviewer: Boolean?,
    val forceUpdate: Boolean?,
    val identifier: String,
    val updatedAt: Long?,
    val versionCode: Int?,
    val reviewerReason: String?
)
