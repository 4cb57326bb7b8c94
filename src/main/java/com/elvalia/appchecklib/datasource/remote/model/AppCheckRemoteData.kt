/*
 * Gson model of the config JSON, whose SerializedName annotations map the snake_case keys onto the
 * properties.
 */
package com.elvalia.appchecklib.datasource.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves a property null when its key is missing, and is_force_update_required feeds
 * forceUpdate.
 */
data class AppCheckRemoteData(
    @field:SerializedName("country")
    val country: String?,
    @field:SerializedName("region")
    val region: String?,
    @field:SerializedName("country_latitude")
    val countryLatitude: Double?,
    @field:SerializedName("country_longitude")
    val countryLongitude: Double?,
    @field:SerializedName("is_user_reviewer")
    val isUserReviewer: Boolean?,
    @field:SerializedName("is_force_update_required")
    val forceUpdate: Boolean?,
)
