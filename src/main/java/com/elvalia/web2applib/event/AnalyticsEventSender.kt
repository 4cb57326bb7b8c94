package com.elvalia.web2applib.event

import android.content.Context
import com.google.android.gms.internal.play_billing.o
import com.google.gson.Gson
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.web2applib.appsflyer.AfSubData
import com.elvalia.web2applib.event.queue.EventQueueController
import com.elvalia.web2applib.event.retry.RequestRetryManager
import com.elvalia.web2applib.remote.ApiConstants
import com.elvalia.web2applib.remote.ApiHolder
import payload.AfSubPayload
import payload.EventPayload
import payload.LtvPayload
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class AnalyticsEventSender {
    lateinit var eventQueueController: EventQueueController
    lateinit var retryController: RequestRetryManager
    lateinit var remoteConfig: ApiHolder
    lateinit var context: Context
    lateinit var readyState: MutableStateFlow<Boolean>

    private suspend fun getUserID(): String {
        return web2appLib.getUserId() ?: "unknown_user"
    }

    private suspend fun sendEvents() {
        // Suspends until readyState first becomes true; first() then yields true, so the body runs
        // once readiness is reached and is never skipped.
        if (readyState.filter { it }.first()) {
            // Re-evaluates on every change of either the queue or the retry status, so a new event
            // or a status flip back to Success or Retriable triggers the next send.
            combine(
                eventQueueController.queueFlow,
                retryController.statusFlow,
            ) { first, second -> Pair(first, second) }
                .filter { it.first.isNotEmpty() && (it.second == RequestStatus.Success || it.second == RequestStatus.Retriable) }
                .collect { sendEvent(it) }
        }
    }

    private suspend fun sendEvent(data: Pair<List<String>, RequestStatus>) {
        // Marking Started before the network call makes the filter reject further emissions, so
        // only one event is in flight at a time.
        retryController.status.value = RequestStatus.Started
        // The queue is non-empty here because the filter passes only non-empty lists.
        val firstItem = data.first.first()
        val packageName = context.packageName
        val userId = getUserID()
        // Only "proSuccess" carries an LTV payload; any other event, or a failed serialization,
        // sends null.
        val ltvJson = when (firstItem) {
            "proSuccess" -> {
                val ltv =
                    RemoteConfig.secondary.getDouble("ltv_in_usd")
                runCatching { Gson().toJson(LtvPayload(ltv)) }.getOrNull()
            }
            else -> {
                null
            }
        }

        val mediaSource = afSubData?.mediaSource ?: "unknown"
        //send to server
        val paylod = EventPayload(packageName, firstItem, ltvJson, userId, mediaSource)
        val baseUrl = remoteConfig.apiClient.value
        val staticApiKey =
            if (o.c.a) "YOUR_PRIMARY_API_KEY" else "YOUR_SECONDARY_API_KEY"
        val isSuccess = baseUrl.service.sendEvent(
            linkedMapOf(Pair("x-api-key", staticApiKey)),
            path = ApiConstants.EVENT_PATH,
            payload = paylod
        )
        // The head item is removed only on success, so a failed event stays first and is resent on
        // the next Retriable status.
        if (isSuccess) {
            eventQueueController.removeFirstItem()
            retryController.status.value = RequestStatus.Success
            retryController.retryCount = 0
        } else {
            retryController.reportFailure()
        }
    }

    private var afSubData: AfSubData? = null
    private var afSubJob: Job? = null

    suspend fun setAfSub(afSubData: AfSubData) {
        this.afSubData = afSubData
        // Runs only before readiness; this collect does not return on its own, so the caller stays
        // suspended until its coroutine is cancelled.
        if (!readyState.value) {
            retryController.statusFlow
                .filter { it == RequestStatus.Success || it == RequestStatus.Retriable }
                .collect { onAfSubStatus(it, afSubData) }
        }
    }

    private suspend fun onAfSubStatus(it: RequestStatus, afSubData: AfSubData) {
        if (it == RequestStatus.Success) {
            afSubJob?.cancel()
            afSubJob = null
            return
        }
        // Reached only on Retriable; Started blocks re-entry until this request finishes.
        retryController.status.value = RequestStatus.Started
        val packageName = context.packageName
        val userId = getUserID()
        val payload = AfSubPayload("ANDROID", packageName, userId, afSubData.afSub)
        val isSuccess =
            remoteConfig.apiClient.value.service.sendAfSub(ApiConstants.AF_SUB_PATH, payload)
        if (isSuccess) {
            // Readiness is set only after the af-sub call succeeds, which is what releases
            // sendEvents.
            readyState.value = true
            retryController.status.value = RequestStatus.Success
            retryController.retryCount = 0
        } else {
            retryController.reportFailure()
        }
    }
}
