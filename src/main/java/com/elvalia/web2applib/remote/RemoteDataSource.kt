package com.elvalia.web2applib.remote

import com.google.gson.Gson
import okhttp3.f0_2
import okhttp3.p_2
import okhttp3.v_2
import payload.AfSubPayload
import payload.EventPayload

class RemoteDataSource internal constructor(
    private val apiService: ApiService
) {

    suspend fun sendCampaignEvent(
        path: String,
        payload: AfSubPayload,
    ): Boolean {
        // Any exception, whether from serializing the payload or from the network, yields false,
        // so callers never see a throw from here.
        return try {
            val jsonPayload: String = Gson().toJson(payload)
            val requestBody: f0_2 = p_2
                .d(jsonPayload, v_2.a("application/json; charset=utf-8"))

            apiService.sendCampaignEvent(
                path = path,
                requestBody = requestBody
            ).a.b()
        } catch (e: Exception) {
            false
        }
    }

    suspend fun sendClientEvent(
        headers: LinkedHashMap<String, String>,
        path: String,
        eventPayload: EventPayload,
    ): Boolean {
        // Same failure rule as sendCampaignEvent: every exception, including coroutine
        // cancellation, becomes false.
        return try {
            val jsonPayload: String = Gson().toJson(eventPayload)
            val requestBody: f0_2 = p_2
                .d(jsonPayload, v_2.a("application/json; charset=utf-8"))

            apiService.sendClientEvent(
                headers = headers,
                path = path,
                requestBody = requestBody
            ).a.b()
        } catch (e: Exception) {
            false
        }
    }
}
