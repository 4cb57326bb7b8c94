/*
 * Turns incoming analytics events into entries in the event queue, passing most names straight
 * through. Two names, app_edit and app_convert, first read the current subscription state and add
 * a web-to-app success event only when that state is an active auto-renewing trial. A mutex makes
 * each call finish all its queue additions before the next call starts.
 */
package com.elvalia.web2applib.event.queue

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.NotVerified
import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionDataVerified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import n0.LyrebirdErrorReporter as ErrorReporter
import net.elvalia.analyticslib.eventbox.EventRequest
import java.util.Date
import java.util.concurrent.TimeUnit

class Web2AppEventReporter(
    private val eventQueueController: EventQueueController,
    val scope: CoroutineScope
) {

    /**
     * Held for the whole call, including the suspending subscription read, so the additions from
     * one event never interleave with another event's.
     */
    private val mutex = Mutex()

    /**
     * Function safe add each event to event queue.
     * It will add event according to conditions.
     */
    suspend fun safeAddToEventQueue(
        eventParameters: EventRequest
    ) {
        mutex.withLock {

            val eventParametersComponent = eventParameters.eventName

            // Names without a branch are dropped without any queue entry, and myFirstOpen is
            // queued under a different name, first_open.
            when (eventParametersComponent) {

                "proView" -> {
                    eventQueueController.add("proView")
                }

                "proContinue" -> {
                    eventQueueController.add("proContinue")
                }

                "app_edit" -> {
                    trySendWeb2AppProSuccessActiveTrialStateAppEdit()
                }

                "app_convert" -> {
                    // app_convert is queued before the subscription check, so it is added even
                    // when the check adds nothing or reports an error.
                    eventQueueController.add("app_convert")
                    trySendWeb2AppProSuccessAppConvert()
                }

                "myFirstOpen" -> {
                    eventQueueController.add("first_open")
                }

                "proSuccess" -> {
                    eventQueueController.add("proSuccess")
                }
            }
        }
    }

    private suspend fun trySendWeb2AppProSuccessActiveTrialStateAppEdit() {
        // first() suspends until the flow emits, and the mutex stays locked while it waits.
        val subscriptionData = PayBoxInstance.subscriptionsFlow.first()

        val purchaseToken = subscriptionData.productId
        // An empty or null product id means no subscription, and the call adds nothing and reports
        // nothing.
        if (!purchaseToken.isNullOrEmpty()) {
            val isActiveTrial: Boolean
            val purchaseTime: Long?

            when (subscriptionData) {
                is NotVerified -> {
                    // A NotVerified subscription can never count as a trial, so its purchase time
                    // only drives the null check below.
                    isActiveTrial = false
                    purchaseTime = subscriptionData.purchaseTime
                }

                is SubscriptionDataVerified -> {
                    isActiveTrial =
                        subscriptionData.statusType == StatusType.ACTIVE_AUTO_REN_ON && subscriptionData.subStatusType == SubStatusType.TRIAL
                    purchaseTime = subscriptionData.startDate
                }
            }

            // A missing time is reported as an exception and nothing is queued.
            if (purchaseTime == null) {
                ErrorReporter.reportException(
                    throwable = IllegalStateException(
                        "Web2App event error: Purchase time is empty. $subscriptionData"
                    )
                )
            } else {
                val purchaseDate = Date(purchaseTime)
                val nowDate = Date()
                val diffInMs = nowDate.time - purchaseDate.time
                // toHours truncates, so 59 minutes gives 0 and passes the check, while 61 minutes
                // gives 1 and fails it.
                val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMs)

                //if active trial and passed purchase max 1 hour
                if (isActiveTrial && diffInHours < 1) {
                    eventQueueController.add("w2a_proSuccess_activetrialstate_appedit")
                }
            }
        }
    }

    private suspend fun trySendWeb2AppProSuccessAppConvert() {
        val subscriptionData = PayBoxInstance.subscriptionsFlow.first()

        val productId = subscriptionData.productId
        if (productId.isNullOrEmpty()) {
            //no active subscription.
            return
        }

        //get data and check it
        when (subscriptionData) {
            is NotVerified -> {
                // Unlike app_edit, an unverified subscription here is reported as an error without
                // looking at any purchase time.
                ErrorReporter.reportException(
                    throwable = IllegalStateException(
                        "Web2App event error: Purchase not verified. $subscriptionData"
                    )
                )
            }

            is SubscriptionDataVerified -> {
                // This is the same trial test as app_edit, but it has no one-hour window.
                val isActiveTrial =
                    subscriptionData.statusType == StatusType.ACTIVE_AUTO_REN_ON && subscriptionData.subStatusType == SubStatusType.TRIAL

                if (isActiveTrial) {
                    eventQueueController.add("w2a_proSuccess_appconvert")
                }
            }

        }
    }

}
