/*
 * Checks a store subscription against remote services, saves the result locally, and publishes
 * each result through a state flow that callers collect. The public status and verify methods each
 * put a marker value into their own flow, start the network work on the injected coroutine scope,
 * and return that same flow at once, so results arrive later as a new value. Both remote paths
 * write to one local data source, which getCurrentData exposes and clearSubscriptions overwrites.
 * Logging goes to the injected callback, and the verify path also reports its duration to
 * analytics.
 */
package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.local.NotVerified
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionLocalDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusFailure
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSourceRequest
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSourceResultMapper
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusSuccess
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.Failed
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSourceRequest
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSourceResultMapper
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.Success
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogError
import logging.LogMessage
import logging.LoggingCallback

/**
 * subscriptionLocalDataSource is public, unlike the other dependencies, so code holding the
 * repository can reach local storage directly.
 */
internal class SubscriptionRepository(
    private val verifyRemoteDataSource: SubsVerifyRemoteDataSource,
    private val verifyRemoteDataSourceMapper: SubsVerifyRemoteDataSourceResultMapper,
    private val statusRemoteDataSource: SubsStatusRemoteDataSource,
    private val statusRemoteDataSourceMapper: SubsStatusRemoteDataSourceResultMapper,
    val subscriptionLocalDataSource: SubscriptionLocalDataSource,
    private val loggingCallback: LoggingCallback,
    private val coroutineScope: CoroutineScope
) {

    // for verify

    private val verifyState = MutableStateFlow<SubState>(SubSyncing.INSTANCE)

    /**
     * Launched by verify; its emission replaces the SubIdle marker that verify set, which lets a
     * later verify call start a new request.
     */
    private suspend fun verifyInternally(subscriptionVerifyRequest: SubscriptionVerifyRequest2) {

        // Taken before the remote call, so the duration covers the network request and the local
        // writes that follow it.
        val startTime = System.currentTimeMillis()

        val verifyResult = verifyRemoteDataSource.verify(
            SubsVerifyRemoteDataSourceRequest(
                subscriptionVerifyRequest.userId,
                subscriptionVerifyRequest.appId,
                subscriptionVerifyRequest.subscriptionId,
                subscriptionVerifyRequest.purchaseToken,
                subscriptionVerifyRequest.mmpId,
                subscriptionVerifyRequest.subDetail,
                subscriptionVerifyRequest.abTest
            )
        )

        if (verifyResult is Success) {

            val subscriptionData = with(verifyRemoteDataSourceMapper) { verifyResult.mapToVerified() }

            subscriptionLocalDataSource.saveSubscriptionData(subscriptionData)
            // Runs after the save, so the token is marked verified only once the mapped data has
            // been stored.
            subscriptionLocalDataSource.verifySubscription(subscriptionVerifyRequest.purchaseToken)

            loggingCallback.log(LogMessage("Verify: $verifyResult"))

            val endTime = System.currentTimeMillis() - startTime
            // Truncates to whole seconds: a 1999 ms run reports 1, and any run under 1000 ms
            // reports 0.
            val workTime = TimeUnit.MILLISECONDS.toSeconds(endTime).toInt()

            SubscriptionRepositoryAnalytics.sendVerifySuccessEvent(
                workTime,
                subscriptionVerifyRequest.callerType
            )

            verifyState.emit(
                SuccessLocalSubscriptionData(
                    subscriptionData
                )
            )
        } else if (verifyResult is Failed) {

            // No mapped data exists on failure, so an unverified record is built from the
            // request's own token, product, user, order and time fields and stored over the
            // previous data.
            val subscriptionData = NotVerified(
                invoiceToken = subscriptionVerifyRequest.purchaseToken,
                productId = subscriptionVerifyRequest.subscriptionId,
                userId = subscriptionVerifyRequest.userId,
                orderId = subscriptionVerifyRequest.orderId,
                purchaseTime = subscriptionVerifyRequest.timeMillis
            )

            subscriptionLocalDataSource.saveSubscriptionData(subscriptionData)

            loggingCallback.log(LogError("Verify", verifyResult.throwable))

            val endTime = System.currentTimeMillis() - startTime
            val workTime = TimeUnit.MILLISECONDS.toSeconds(endTime).toInt()

            SubscriptionRepositoryAnalytics.sendVerifyFailedEvent(
                workTime,
                subscriptionVerifyRequest.callerType
            )

            // Carries both the stored record and the cause, so collectors can show the record and
            // still see why verification failed.
            verifyState.emit(
                FailedLocalSubscriptionData(
                    subscriptionData,
                    verifyResult.throwable
                )
            )
        }
    }

    // for status

    private val statusState = MutableStateFlow<SubResult>(SubLoaded.INSTANCE)

    /**
     * Launched by status; a success replaces the stored subscription with the mapped remote data,
     * while a failure leaves storage untouched.
     */
    private suspend fun statusInternally(subscriptionStatusRequest: SubscriptionRepositoryStatusRequest) {

        val statusResult = statusRemoteDataSource.status(
            SubsStatusRemoteDataSourceRequest(
                subscriptionStatusRequest.purchaseToken
            )
        )

        if (statusResult is SubsStatusSuccess) {

            val subscriptionData = statusRemoteDataSourceMapper.map(statusResult)

            subscriptionLocalDataSource.saveSubscriptionData(subscriptionData)

            loggingCallback.log(LogMessage("Status: $statusResult"))

            statusState.emit(SubscriptionSuccessData(subscriptionData = subscriptionData))

        } else if (statusResult is SubsStatusFailure) {

            // Fall back to the locally stored subscription
            val subscriptionData = subscriptionLocalDataSource.getSubscription().first()

            // The fallback value comes from first(), which suspends until the local flow yields
            // one item, so this error is logged and emitted only after local storage answers.
            loggingCallback.log(LogError("Status:", statusResult.throwable))

            statusState.emit(
                FailedSubscriptionData(
                    staleSubscriptionData = subscriptionData,
                    throwable = statusResult.throwable
                )
            )
        }
    }

    suspend fun status(
        subscriptionStatusRequest: SubscriptionRepositoryStatusRequest,
    ): MutableStateFlow<SubResult> {

        // SubFailed serves as the in-flight marker here: while it is the current value, a second
        // call launches nothing and returns the flow the first call is already feeding.
        if (statusState.value is SubFailed) {
            return statusState
        }

        // Set before launching so a call arriving during the request sees the marker; collectors
        // also receive this marker value.
        statusState.emit(SubFailed.INSTANCE)

        // launch returns at once, so status returns the flow before the remote call finishes, and
        // the work runs as long as the injected scope allows.
        coroutineScope.launch {
            statusInternally(subscriptionStatusRequest)
        }

        return statusState
    }

    suspend fun verify(subscriptionVerifyRequest2: SubscriptionVerifyRequest2): MutableStateFlow<SubState> {

        // Same guard as in status, with SubIdle as the marker: while it is current, no second
        // verify request is launched.
        if (verifyState.value is SubIdle) {
            return verifyState
        }

        verifyState.emit(SubIdle.INSTANCE)

        coroutineScope.launch {
            verifyInternally(subscriptionVerifyRequest2)
        }

        return verifyState
    }

    /**
     * Reads straight from local storage, so it reflects whatever the verify, status or clear paths
     * last saved.
     */
    fun getCurrentData(): Flow<SubscriptionData> = subscriptionLocalDataSource.getSubscription()

    suspend fun clearSubscriptions() {
        // Goes through the same save call as the remote paths; neither state flow is touched, so
        // their last emitted result stays current after clearing.
        subscriptionLocalDataSource.saveSubscriptionData(SubscriptionData.empty())

        loggingCallback.log(LogMessage("Subscription cleared."))
    }
}
