/*
 * Builds a Retrofit ApiService from the given builder and OkHttp client, then wraps it in the
 * public remoteDataSource. Both steps run once, in init.
 */
package com.elvalia.web2applib.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class AnalyticsApiClient internal constructor(
    retrofitBuilder: Retrofit.Builder,
    okHttpClient: OkHttpClient,
) {
    private val apiService: ApiService
    val remoteDataSource: RemoteDataSource

    init {
        apiService = retrofitBuilder
            .baseUrl("https://localhost/")
            .client(okHttpClient)
            .build().create(
                ApiService::class.java
            )
        remoteDataSource = RemoteDataSource(
            apiService = apiService
        )

    }


}
