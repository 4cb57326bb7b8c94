package com.elvalia.web2applib.remote

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Each call takes the complete target URL, so callers choose the endpoints rather than this
 * interface.
 */
interface ApiService {

    /**
     * Posts a client event with extra headers to the given URL.
     */
    @POST
    suspend fun sendClientEvent(
        @HeaderMap headers: Map<String, String>,
        @Url path: String,
        @Body requestBody: RequestBody,
    ): Response<Unit>


    /**
     * Posts a campaign event to the given URL.
     */
    @POST
    suspend fun sendCampaignEvent(
        @Url path: String,
        @Body requestBody: RequestBody,
    ): Response<Unit>

}
