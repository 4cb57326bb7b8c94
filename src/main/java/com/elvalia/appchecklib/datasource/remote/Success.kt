/*
 * Success outcome that copies the config fields, all of them kept nullable like the parsed model.
 */
package com.elvalia.appchecklib.datasource.remote

internal data class Success(
    val country: String?,
    val region: String?,
    val countryLatitude: Double?,
    val countryLongitude: Double?,
    val isUserReviewer: Boolean?,
    val forceUpdate: Boolean?,
) : RemoteSourceBase()
