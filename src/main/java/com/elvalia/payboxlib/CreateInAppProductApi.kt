/*
 * Builds the Retrofit client for the in-app product API, with debug mode choosing the development
 * host and full body logging.
 */
package com.elvalia.payboxlib

import ai.echo.core.common.data.serverUrl
import com.elvalia.payboxlib.api.inapp.datasource.remote.InAppProductAPI
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal fun createInAppProductApi(isDebug: Boolean): InAppProductAPI {

    // All three timeouts are one minute, so a stalled request can block up to a minute per phase.
    val httpClient = OkHttpClient.Builder().apply {
        connectTimeout(1, TimeUnit.MINUTES)
        readTimeout(1, TimeUnit.MINUTES)
        writeTimeout(1, TimeUnit.MINUTES)
        addInterceptor(HttpLoggingInterceptor().apply {
            level = if (isDebug) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        })
    }.build()

    val baseUrl =
        if (isDebug) "https://purchase-api-dev.service.example"
        else "https://purchase-api.service.example/"

    return Retrofit.Builder().run {
        addConverterFactory(GsonConverterFactory.create())
        // The chosen host is passed through serverUrl before Retrofit sees it; responses are
        // parsed with Gson.
        baseUrl(serverUrl(baseUrl))
        client(httpClient)
        build()
    }.create(InAppProductAPI::class.java)
}
