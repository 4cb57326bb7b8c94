/*
 * Retrofit service with a single suspend GET for the app config JSON, which identifies the app
 * through three request headers.
 */
package com.elvalia.appchecklib.datasource.remote

import retrofit2.http.GET
import retrofit2.http.Header
import com.elvalia.appchecklib.datasource.remote.model.AppCheckRemoteData
import retrofit2.Response

internal interface AppCheckApi {

    /**
     * Returns the raw Response so callers check the status themselves, and Retrofit leaves out any
     * header whose value is null.
     */
    @GET("product/public/app_configs.json")
    suspend fun fetchAppConfigs(
        @Header("x-app-id") appID: String,
        @Header("x-app-platform") appPlatform: String?,
        @Header("x-app-version") appVersion: Int?,
    ): Response<AppCheckRemoteData>
}
