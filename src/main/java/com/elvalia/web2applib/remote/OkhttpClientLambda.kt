package com.elvalia.web2applib.remote

import com.google.android.gms.internal.play_billing.o
import okhttp3.a0
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.z_2

internal class OkhttpClientLambda(private val outer: ApiHolder) : Function0<Any> {
    override fun invoke(): Any {
        val networkProvider = outer.networkProvider.value as NetworkProvider

        // 60 second timeouts; request bodies are logged only when the flag is set
        val builder = z_2()
        val unit = java.util.concurrent.TimeUnit.SECONDS
        builder.v = rj.c_2.b(60L, unit)
        builder.b(60L, unit)
        builder.c(60L, unit)
        builder.d(60L, unit)
        val loggingInterceptor = ck.b_2()
        // BODY logs headers and full request and response bodies, so keep the flag off wherever
        // payloads must stay out of logs.
        loggingInterceptor.b = if (o.c.a) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        builder.a(loggingInterceptor)

        return a0(builder)
    }
}
