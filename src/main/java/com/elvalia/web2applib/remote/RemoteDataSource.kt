/*
 * Turns event payloads into JSON with Gson, posts them through ApiService, and reduces each
 * outcome to a Boolean. The result is true only for a 2xx response, and false for any other status
 * or any Exception thrown while serialising or sending.
 */
package com.elvalia.web2applib.remote

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RemoteDataSource internal constructor(
    private val apiService: ApiService
) {

    suspend fun sendCampaignEvent(
        path: String,
        payload: AfSubPayload,
    ): Boolean {
        return try {
            val jsonPayload: String = Gson().toJson(payload)
            val requestBody: RequestBody = jsonPayload
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            apiService.sendCampaignEvent(
                path = path,
                requestBody = requestBody
            ).isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    suspend fun sendClientEvent(
        headers: LinkedHashMap<String, String>,
        path: String,
        eventPayload: EventPayload,
    ): Boolean {
        return try {
            val jsonPayload: String = Gson().toJson(eventPayload)
            val requestBody: RequestBody = jsonPayload
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            // headers go through @HeaderMap and are added per request, alongside any headers the
            // client's interceptors set.
            apiService.sendClientEvent(
                headers = headers,
                path = path,
                requestBody = requestBody
            ).isSuccessful
        } catch (e: Exception) {
            false
        }
    }
}
