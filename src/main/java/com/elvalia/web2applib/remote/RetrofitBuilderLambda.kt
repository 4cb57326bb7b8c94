/*
 * Prepares a Retrofit.Builder with a Gson converter and a client derived from ApiHolder's
 * OkHttpClient. It leaves baseUrl unset, so the caller, AnalyticsApiClient, must add one before
 * build.
 */
package com.elvalia.web2applib.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitBuilderLambda(private val outer: ApiHolder) : Function0<Any> {
    override fun invoke(): Any {
        val networkProvider = outer.networkProvider.value as NetworkProvider
        val okHttpClient = outer.okHttpClient.value as OkHttpClient

        // Retrofit builder that uses a client rebuilt from the shared one
        return Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create())
            // newBuilder().build() gives a client that shares the original's connection pool,
            // dispatcher and interceptors.
            client(okHttpClient.newBuilder().build())
        }
    }
}
