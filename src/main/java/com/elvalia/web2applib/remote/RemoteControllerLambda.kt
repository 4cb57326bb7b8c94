/*
 * Creates an AnalyticsApiClient from ApiHolder's Retrofit builder and OkHttp client, casting each
 * stored value to its type.
 */
package com.elvalia.web2applib.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class RemoteControllerLambda(private val outer: ApiHolder) : Function0<Any> {
    override fun invoke(): Any = AnalyticsApiClient(
        outer.retrofitBuilder.value as Retrofit.Builder,
        outer.okHttpClient.value as OkHttpClient
    )
}
