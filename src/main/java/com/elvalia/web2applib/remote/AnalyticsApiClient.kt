package com.elvalia.web2applib.remote

import okhttp3.a0
import retrofit2.m0_2

class AnalyticsApiClient internal constructor(
    retrofitBuilder: m0_2,
    okHttpClient: a0,
) {
    private val apiService: ApiService
    val remoteDataSource: RemoteDataSource

    init {
        // The localhost base URL is a placeholder; every ApiService call passes its own full URL.
        apiService = retrofitBuilder
            .b("https://localhost/")
            .d(okHttpClient)
            .c().j(
                ApiService::class.java
            )
        remoteDataSource = RemoteDataSource(
            apiService = apiService
        )

    }


}
