package com.elvalia.payboxlib

import com.google.android.gms.internal.play_billing.o
import converter.ApiConverterFactory
import inappapi.InAppProductApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

internal fun createInAppProductApi(): InAppProductApi {

    // Each of connect, read and write gets its own one-minute limit.
    val httpClient = OkHttpClient.Builder().apply {
        connectTimeout(1, TimeUnit.MINUTES)
        readTimeout(1, TimeUnit.MINUTES)
        writeTimeout(1, TimeUnit.MINUTES)
        addInterceptor(HttpLoggingInterceptor().apply {
            // The same flag selects both full body logging and the dev endpoint, so request bodies
            // are logged only against dev.
            level = if (o.c.a) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        })
    }.build()

    // Only the production URL ends with a slash.
    val baseUrl =
        if (o.c.a) "https://purchase-api-dev.service.example"
        else "https://purchase-api.service.example/"

    return Retrofit.Builder().run {
        addConverterFactory(ApiConverterFactory.create())
        baseUrl(baseUrl)
        client(httpClient)
        build()
    }.create(InAppProductApi::class.java)
}
