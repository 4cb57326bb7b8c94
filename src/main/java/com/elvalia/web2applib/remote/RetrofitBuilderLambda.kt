package com.elvalia.web2applib.remote

import okhttp3.a0
import retrofit2.m0_2

internal class RetrofitBuilderLambda(private val outer: ApiHolder) : Function0<Any> {
    override fun invoke(): Any {
        val networkProvider = outer.networkProvider.value as NetworkProvider
        val okHttpClient = outer.okHttpClient.value as a0

        // Retrofit builder that uses a client rebuilt from the shared one
        return m0_2().apply {
            a(zk.a_2.c())
            b = a0(okHttpClient.a())
        }
    }
}
