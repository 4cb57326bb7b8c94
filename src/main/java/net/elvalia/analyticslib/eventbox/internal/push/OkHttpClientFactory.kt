/*
 * Builds a new OkHttp client on each call, with call, connect, read and write timeouts all set to
 * 60 seconds.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The call timeout bounds the whole call, so the per-phase limits cannot stretch one call
        // past 60 seconds.
        builder.callTimeout(60, TimeUnit.SECONDS)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)

        return builder.build()
    }
}
