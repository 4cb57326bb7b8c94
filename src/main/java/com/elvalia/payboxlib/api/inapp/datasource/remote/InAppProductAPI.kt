/*
 * Two POST calls that return the same body type. Retrofit returns HTTP error statuses as a
 * non-successful Response rather than throwing, so callers must check the status before reading
 * the body; only transport failures throw.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote

import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductDataResponse
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductStatusRequest
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductVerifyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Purchase API for in-app products (Retrofit, Gson bodies).
 */
interface InAppProductAPI {

    /**
     * Both paths are relative, so the Retrofit base URL must end with a slash for them to resolve
     * under it.
     */
    @POST("v1/in-app-product/verify")
    suspend fun verify(@Body request: InAppProductVerifyRequest): Response<InAppProductDataResponse>

    @POST("v1/in-app-product/status")
    suspend fun getInAppProductStatus(@Body request: InAppProductStatusRequest): Response<InAppProductDataResponse>
}
