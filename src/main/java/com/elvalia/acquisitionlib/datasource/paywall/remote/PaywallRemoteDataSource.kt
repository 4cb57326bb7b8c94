/*
 * Downloads a paywall's JSON from a CDN chosen by the debug build flag and parses it with Gson
 * into PaywallRemoteDataModel. The OkHttp client and Retrofit service are built lazily on the
 * first fetch and reused after that. Any failure yields null, so callers cannot tell a missing
 * paywall from a network error.
 */
package com.elvalia.acquisitionlib.datasource.paywall.remote

import ai.echo.core.common.data.serverUrl
import android.content.Context
import com.elvalia.acquisitionlib.BuildConfig
import com.elvalia.acquisitionlib.datasource.paywall.remote.model.PaywallRemoteDataModel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class PaywallRemoteDataSource(
    appContext: Context
) {

    // Read on every access, so the development CDN is used whenever the flag is set
    private val baseUrl: String
        get() = serverUrl(if (BuildConfig.DEBUG) "https://dev-cdn.example/" else "https://cdn.example/")

    /**
     * Connecting, reading, writing and the whole call are each capped at 60 seconds.
     */
    private val okhttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The base URL is read once here, but each request supplies its own absolute URL.
     */
    private val paywallApiService by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(okhttpClient)
            .build()
            .create(PaywallApiService::class.java)
    }

    suspend fun fetchPaywallData(paywallID: String): PaywallRemoteDataModel? {
        return try {
            // For the ID abc, the URL is the base plus app-paywalls/abc.json.
            val jsonURL = baseUrl + "app-paywalls/" + "$paywallID.json"
            val response = paywallApiService.getPaywallData(jsonURL)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }
    }
}
