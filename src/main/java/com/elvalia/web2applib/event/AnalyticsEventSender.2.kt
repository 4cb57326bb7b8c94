package com.elvalia.web2applib.event

import android.content.Context
import com.elvalia.web2applib.appsflyer.AfSubData
import com.elvalia.web2applib.event.queue.EventQueueController
import com.elvalia.web2applib.event.retry.RequestRetryManager
import com.elvalia.web2applib.remote.ApiHolder
import concurrency.AcquisitionScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox

internal class AnalyticsEventSender(
    appContext: Context,
    private val eventQueueController: EventQueueController,
    private val ioThread: AcquisitionScope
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
    }

    fun setAfSub(afSubData: AfSubData) {
        this@AnalyticsEventSender.afSubData = afSubData

        /* cancel the previous job */
        afSubJob?.cancel()

        this@AnalyticsEventSender.afSubJob = ioThread.launch {
            // collect suspends until the job is cancelled; the launched job is what setAfSub later
            // cancels.
            retryController.requestStatusFlow.collect(
                RequestStatusFilter(FlowCollector { status ->
                    retryController.onRequestStatus(status, afSubData)
                })
            )
        }
    }

    /**
     * Returns the first user id of the event box, or "unknown" when there is none.
     */
    suspend fun getUserID(): String {
        // Only the current value is read; a null state yields "unknown" rather than waiting.
        return EventBox.getStateFlow().first() ?: "unknown"
    }
}
