/*
 * Builds an OkHttpClient with 60-second timeouts and an HTTP logging interceptor. It returns the
 * client as Any, so callers reading it through ApiHolder must cast it.
 */
package com.elvalia.web2applib.remote

import com.elvalia.web2applib.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class OkhttpClientLambda(private val outer: ApiHolder) : Function0<Any> {
    override fun invoke(): Any {
        val networkProvider = outer.networkProvider.value as NetworkProvider

        // 60 second timeouts; request bodies are logged only when the flag is set
        val builder = OkHttpClient.Builder()
        val unit = java.util.concurrent.TimeUnit.SECONDS
        // callTimeout caps the whole call, including redirects and retries, while the other three
        // cap single phases. A call whose phases each stay under 60 s can still fail overall.
        builder.callTimeout(60L, unit)
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(loggingInterceptor)

        return builder.build()
    }
}
