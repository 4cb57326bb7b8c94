package com.elvalia.web2applib.event

import android.content.Context
import com.google.gson.Gson
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.web2applib.BuildConfig
import com.elvalia.web2applib.appsflyer.AfSubData
import com.elvalia.web2applib.event.queue.EventQueueController
import com.elvalia.web2applib.event.retry.RequestRetryManager
import com.elvalia.web2applib.remote.AfSubPayload
import com.elvalia.web2applib.remote.ApiConstants
import com.elvalia.web2applib.remote.ApiHolder
import com.elvalia.web2applib.remote.EventPayload
import com.elvalia.web2applib.remote.LtvPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox

internal class AnalyticsEventSender(
    appContext: Context,
    private val eventQueueController: EventQueueController,
    private val ioThread: CoroutineScope
) {

    private var afSubData: AfSubData? = null

    private var afSubJob: Job? = null

    private val context = appContext

    private val readyState = MutableStateFlow(false)

    private val retryController = RequestRetryManager(ioThread)

    private val remoteConfig: ApiHolder

    init {
        val apiHolder = ApiHolder.getInstance()
        // Construction fails with IllegalStateException if ApiHolder has no instance yet, so it
        // must exist before this sender is built.
        remoteConfig = checkNotNull(apiHolder)

        ioThread.launch {
            // collectLatest keeps readyState mirroring the latest readiness value for the life of
            // ioThread.
            remoteConfig.isReady().collectLatest {
                readyState.value = it
            }
        }
        ioThread.launch {
            sendEvents()
        }
    }

    /**
     * Returns the first user id of the event box, or "unknown" when there is none.
     */
    suspend fun getUserID(): String {
        // Only the current value is read; a null state yields "unknown" rather than waiting.
        return EventBox.getStateFlow().first() ?: "unknown"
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
                .collect { sendEvent() }
        }
    }

    private suspend fun sendEvent() {
        // The head is read from the queue as it is now: a pair combined while the previous event
        // was in flight still names that event, which has left the queue since.
        val firstItem = eventQueueController.queueFlow.value.firstOrNull() ?: return
        // Marking Started before the network call makes the filter reject further emissions, so
        // only one event is in flight at a time.
        retryController.status.value = RequestStatus.Started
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
            if (BuildConfig.DEBUG) "YOUR_PRIMARY_API_KEY" else "YOUR_SECONDARY_API_KEY"
        val isSuccess = baseUrl.remoteDataSource.sendClientEvent(
            linkedMapOf(Pair("x-api-key", staticApiKey)),
            path = ApiConstants.EVENT_PATH,
            eventPayload = paylod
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

    fun setAfSub(afSubData: AfSubData) {
        this@AnalyticsEventSender.afSubData = afSubData

        /* cancel the previous job */
        afSubJob?.cancel()

        // Runs only before readiness; the collect does not return on its own, so the job lasts
        // until onAfSubStatus cancels it after a success.
        if (!readyState.value) {
            this@AnalyticsEventSender.afSubJob = ioThread.launch {
                retryController.statusFlow.collect(
                    RequestStatusFilter(FlowCollector { status ->
                        onAfSubStatus(status, afSubData)
                    })
                )
            }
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
            remoteConfig.apiClient.value.remoteDataSource.sendCampaignEvent(ApiConstants.AF_SUB_PATH, payload)
        if (isSuccess) {
            // Readiness is set only after the af-sub call succeeds, which is what releases
            // sendEvents; it is also stored, so later launches start ready.
            readyState.value = true
            remoteConfig.setReady()
            retryController.status.value = RequestStatus.Success
            retryController.retryCount = 0
            // The job ends here: the event sender may turn Success into Started before the job
            // sees it, and a job left running would resend on every later Retriable.
            afSubJob?.cancel()
            afSubJob = null
        } else {
            retryController.reportFailure()
        }
    }
}
