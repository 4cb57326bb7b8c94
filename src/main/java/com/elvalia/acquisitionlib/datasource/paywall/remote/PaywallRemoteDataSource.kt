package com.elvalia.acquisitionlib.datasource.paywall.remote

import android.content.Context
import com.google.android.gms.internal.play_billing.o
import com.elvalia.acquisitionlib.datasource.paywall.remote.model.PaywallRemoteDataModel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

internal class PaywallRemoteDataSource(
    appContext: Context
) {

    // Read on every access, so the development CDN is used whenever the flag is set
    private val baseUrl: String
        get() = if (o.c.a) "https://dev-cdn.example/" else "https://cdn.example/"

    private val okhttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Built lazily, so the base URL is fixed at first use, while each request URL reads the flag
     * again.
     */
    private val paywallApiService by lazy {
        Retrofit.Builder()
            .addConverterFactory(zk.a_2.c())
            .baseUrl(baseUrl)
            .client(okhttpClient)
            .build()
            .create(PaywallApiService::class.java)
    }

    suspend fun fetchPaywallData(paywallID: String): PaywallRemoteDataModel? {
        return try {
            // For paywallID "abc" this gives the base URL plus "app-paywalls/abc.json".
            val jsonURL = baseUrl + "app-paywalls/" + "$paywallID.json"
            val response = paywallApiService.getPaywallData(jsonURL)
            // A non-2xx status returns null, the same as a network failure.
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
