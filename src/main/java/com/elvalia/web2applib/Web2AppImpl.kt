/*
 * Sets up a shared IO coroutine scope and one event queue, then hands that queue to a reporter and
 * a sender so both feed the same queue. It registers the reporter with EventBox and launches two
 * background jobs on the scope. The first passes the helper's af-sub value to the sender. The
 * second watches subscriptions and queues a named event when a verified subscription passes every
 * check.
 */
package com.elvalia.web2applib

import android.content.Context
import com.elvalia.initlib.initializers.optional.eventbox.EventNameFilter
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.NotVerified
import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionDataVerified
import com.elvalia.web2applib.appsflyer.AppsflyerHelper
import com.elvalia.web2applib.event.AnalyticsEventSender
import com.elvalia.web2applib.event.queue.EventQueueController
import com.elvalia.web2applib.event.queue.EventRequestTracker
import com.elvalia.web2applib.event.queue.Web2AppEventReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.ReporterEntry
import net.elvalia.analyticslib.eventbox.TrackerData

class Web2AppImpl(appContext: Context) {

    private val eventQueue: EventQueueController

    private val appsFlyerRepository: AppsflyerHelper

    private val eventSender: AnalyticsEventSender

    init {
        // A SupervisorJob keeps a failure in one launched job from cancelling the other job or the
        // scope.
        val supervisorJob = SupervisorJob()
        val scope = CoroutineScope(supervisorJob + Dispatchers.IO)

        // The queue is created first because the reporter and the sender both take it.
        eventQueue = EventQueueController(scope)

        val eventReporter = Web2AppEventReporter(eventQueue, scope)

        appsFlyerRepository = AppsflyerHelper()
        eventSender = AnalyticsEventSender(appContext, eventQueue, scope)

        EventBox.addReporter(
            ReporterEntry(
                reporterData = TrackerData(
                    EventRequestTracker(
                        eventReporter
                    )
                ),
                userPropertiesData = listOf(),
                filters = setOf(EventNameFilter(1))
            )
        )

        scope.launch {
            eventSender.setAfSub(appsFlyerRepository.getAfSub())
        }

        // Reports trial subscribers who reach their second session
        scope.launch {
            delay(1000)

            PayBoxInstance
                .subscriptionsFlow
                .filter { !it.productId.isNullOrEmpty() }
                .collectLatest { subUnit ->
                    val sessionId = EventBox.getEvents()
                        .map { it.sessionCount }
                        .first()
                    // Items without a purchaseTime end this check and queue nothing.
                    val purchaseTime = subUnit.purchaseTime ?: return@collectLatest
                    // NotVerified items fall through with no effect.
                    when (subUnit) {
                        is NotVerified -> Unit
                        is SubscriptionDataVerified -> {
                            // All four conditions must match. For example, a trial with sessionId
                            // 3 queues nothing.
                            if (subUnit.statusType == StatusType.ACTIVE_AUTO_REN_ON &&
                                subUnit.subStatusType == SubStatusType.TRIAL &&
                                sessionId == 2L && purchaseTime == 2L
                            ) {
                                eventQueue.add("w2a_proSuccess_session2start")
                            }
                        }
                    }

                }

        }


    }
}
