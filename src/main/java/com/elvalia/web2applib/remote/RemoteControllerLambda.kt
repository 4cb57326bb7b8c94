package com.elvalia.web2applib.remote

import okhttp3.a0
import retrofit2.m0_2

internal class RemoteControllerLambda(private val outer: ApiHolder) : Function0<Any> {
    /**
     * The client is built from the holder's Retrofit builder and OkHttp client.
     */
    override fun invoke(): Any = AnalyticsApiClient(
        outer.retrofitBuilder.value as m0_2,
        outer.okHttpClient.value as a0
    )
}
