/*
 * Verify posts a JSON body, while status sends the token and platform as query parameters. Both
 * return Retrofit's Response, so HTTP failures arrive as a non-successful response and only
 * transport errors throw.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionStatusResponse
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyRequest
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Subscription API (Retrofit, Gson bodies).
 */
interface SubscriptionAPI {

    @POST("v1/subscription/verify")
    suspend fun verifySubscription(@Body requestModel: SubscriptionVerifyRequest): Response<SubscriptionVerifyResponse>

    /**
     * Retrofit URL-encodes both query values, so a token with reserved characters is sent intact.
     */
    @GET("v1/subscription/status")
    suspend fun getSubscriptionStatus(
        @Query("invoice_token") invoiceToken: String,
        @Query("app_platform") appPlatform: String
    ): Response<SubscriptionStatusResponse>
}
