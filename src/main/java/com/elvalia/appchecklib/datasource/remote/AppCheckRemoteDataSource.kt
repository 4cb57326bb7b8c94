/*
 * Makes one API call per fetch and turns the outcome into RemoteSourceBase: a 2xx status becomes
 * Success, and any other status or thrown Exception becomes Failed.
 */
package com.elvalia.appchecklib.datasource.remote


internal class AppCheckRemoteDataSource(private val appCheckAPI: AppCheckApi) {

    suspend fun fetch(remoteSourceRequest: AppCheckRemoteDataSourceRequest): RemoteSourceBase {

        return try {
            val response = appCheckAPI.fetchAppConfigs(
                appID = remoteSourceRequest.appID,
                appPlatform = remoteSourceRequest.appPlatform,
                appVersion = remoteSourceRequest.appVersion
            )

            if (response.isSuccessful) {
                // body() may be null even on a 2xx status, and toSuccess is called on that
                // nullable value.
                response.body().toSuccess()
            } else {
                // message() is the HTTP reason phrase and may be empty.
                Failed(IllegalStateException(response.message()))
            }
        } catch (exception: Exception) {
            Failed(exception)
        }
    }
}
