package com.elvalia.web2applib.remote

import ai.echo.annotation.j_2
import ai.echo.annotation.o
import ai.echo.annotation.y_2
import okhttp3.f0_2
import retrofit2.k0_2

/**
 * Each call takes the complete target URL, so callers choose the endpoints rather than this
 * interface.
 */
interface ApiService {

    /**
     * Posts a client event with extra headers to the given URL.
     */
    @o
    suspend fun sendClientEvent(
        @j_2 headers: Map<String, String>,
        @y_2 path: String,
        @al.a_2 requestBody: f0_2,
    ): k0_2<Unit>


    /**
     * Posts a campaign event to the given URL.
     */
    @o
    suspend fun sendCampaignEvent(
        @y_2 path: String,
        @al.a_2 requestBody: f0_2,
    ): k0_2<Unit>

}
