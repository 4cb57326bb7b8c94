/*
 * Tracks whether the server is reachable by publishing to a state flow. Each check sets the state
 * to Checking, calls the remote data source, and maps the outcome to Healthy, Unreachable or
 * ServerError. Failures schedule retries whose delay grows quadratically, up to a cap, and success
 * resets the counter. Construction launches a first check, plus a collector that sends each
 * ServerError to errorListener.
 */
package com.elvalia.payboxlib.healthcheck

import callback.ErrorCallback
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckRemoteDataSource
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckSuccess
import com.elvalia.payboxlib.healthcheck.datasource.ServerErrorWithCause
import com.elvalia.payboxlib.healthcheck.datasource.ThrowableFailure
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Health-check controller for server url availability.
 */
internal class HealthCheckController(
    val healthCheckRemoteDataSource: HealthCheckRemoteDataSource,
    val coroutineScope: CoroutineScope,
    val errorListener: ErrorCallback?
) {

    /**
     * Holds the job of the current check. Each new check cancels it before replacing it.
     */
    private var healthCheckJob: Job? = null
    val healthCheckState = MutableStateFlow<HealthCheckResult>(Checking)
    /**
     * Shared across runs. It goes up once per failure and is reset on success or by resetRetry.
     */
    private var retryCount = 0

    init {
        coroutineScope.launch {
            healthCheckInternally()
        }

        coroutineScope.launch {
            healthCheckState.collectLatest { healthCheckResult ->
                if (healthCheckResult is ServerError) {
                    // Each ServerError is reported as an exception whose message has the form
                    // "code : message".
                    errorListener?.onError(
                        HealthCheckServerException(
                            "${healthCheckResult.code} : ${healthCheckResult.errorMessage}"
                        )
                    )
                }
            }
        }
    }

    /**
     * Starts a health check in the controller's scope.
     */
    fun start() {
        coroutineScope.launch {
            healthCheckInternally()
        }
    }

    /**
     * Gives the next failures the full number of retries again.
     */
    fun resetRetry() {
        retryCount = 0
    }

    /**
     * Starts health check internally.
     */
    suspend fun healthCheckInternally() {
        // Waiting for the cancellation to finish stops an earlier check from overwriting the state
        // after the new one starts. Because a retry delay runs inside this job, starting a new
        // check also cancels a pending retry.
        healthCheckJob?.cancelAndJoin()
        healthCheckJob = coroutineScope.launch {
            healthCheckState.value = Checking
            when (val healthCheckErrorResult = healthCheckRemoteDataSource.healthCheck()) {
                is ThrowableFailure -> {
                    healthCheckState.value = Unreachable
                    retryIfNeed()
                }
                is ServerErrorWithCause -> {
                    healthCheckState.value = ServerError(
                        errorMessage = healthCheckErrorResult.throwable.message ?: "",
                        code = healthCheckErrorResult.responseCode
                    )
                    retryIfNeed()
                }
                HealthCheckSuccess -> {
                    healthCheckState.value = Healthy
                    // Success clears the count so that later failures get the full set of retries.
                    retryCount = 0
                }
            }
        }
    }

    /**
     * Retries a predefined number of times with
     * a delay that grows with the square of the retry count.
     */
    private suspend fun retryIfNeed() {
        // The count goes up before the cap check, so failures 1 through 7 retry and the eighth
        // stops. At that point the state stays Unreachable or ServerError. Retry delays are n²
        // seconds: 1s, 4s, up to 49s.
        retryCount++
        if (retryCount >= 8) {
            return
        }
        healthCheckState.value = Retrying
        delay(TimeUnit.SECONDS.toMillis(retryCount.toDouble().pow(2.0).toLong()))
        // The next check is launched in a separate coroutine because calling it directly from
        // inside the current job would make it cancel and join itself.
        coroutineScope.launch {
            healthCheckInternally()
        }
    }
}
