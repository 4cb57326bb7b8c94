/*
 * Declares a Retrofit endpoint that posts a PushTokenRequest body with an API key header to
 * register a device.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface PushTokenApi {
    @POST("/analytics/user-devices")
    suspend fun registerDevice(
        @Header("x-api-key") apiKey: String,
        @Body requestBody: PushTokenRequest
    ): Response<Any>
}
