/*
 * Keeps a billing client connected and publishes its connection state through a state flow.
 * Construction launches a first connection in the given scope. startConnection resets the retry
 * count and starts a fresh attempt, while retryConnection waits a growing delay before each new
 * attempt and stops after maxRetryCount. Both paths end in startConnectionAndObserve, which
 * collects the client's connection flow and passes each response code to a handler. A mutex
 * serializes reconnect calls.
 */
package com.elvalia.payboxlib.client.connection

import logging.LogError
import logging.LogEvent
import logging.LogMessage
import logging.LoggingCallback
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import callback.ErrorCallback
import java.util.concurrent.TimeUnit
import kotlin.math.pow

internal class ClientConnector(
  private val billingClient: BillingClient,
  val coroutineScope: CoroutineScope,
  val connectionCallback: ErrorCallback?,
  private val loggingCallback: LoggingCallback
) {
  /**
   * Counts attempts since the last startConnection and is compared against maxRetryCount to decide
   * when retrying stops.
   */
  var retryCount: Int = 0
    private val connectionMutex: Mutex = Mutex()
  val mutableConnectionState: MutableStateFlow<ConnectionState> =
      MutableStateFlow(ConnectionState.Initial)
  val connectionState: MutableStateFlow<ConnectionState> = mutableConnectionState
  val maxRetryCount = 5
  var connectionJob: Job? = null

  init {
    coroutineScope.launch(block = startConnectionAction(this))
  }

  /**
   * Each collection starts a new connection of the billing client and emits its response codes.
   */
  fun BillingClient.connectionAsFlow(): Flow<Int> =
    callbackFlow(connectionAsFlowAction(this, this@ClientConnector))

  /**
   * The whole body is skipped while a retry or connection is already in progress, so overlapping
   * failures do not stack retries.
   */
  suspend fun retryConnection() {
    if (mutableConnectionState.value !is ConnectionState.Retrying &&
      mutableConnectionState.value !is ConnectionState.Connecting
    ) {
      logMessage(
        message = LogMessage(
          message = "Billing client retrying. Retry Count: $retryCount"
        )
      )

      retryCount++
      mutableConnectionState.value = ConnectionState.Retrying(retryCount)

      // The fifth failed attempt stops retrying, marks the state as a max-retried failure and
      // reports an error instead of reconnecting.
      if (retryCount >= maxRetryCount) {
        mutableConnectionState.value = createRetryState(
          errorResponseCode = -99
        )
        val exception = IllegalStateException("Billing client connection failed after $maxRetryCount retries.")
        logMessage(
          message = LogError(
            message = exception.message,
            throwable = exception
          )
        )
        connectionCallback?.onError(exception)
        safeCancelRetryJob()
        return
      }

      // The delay is the square of the retry count in seconds: retries 1 to 4 wait 1, 4, 9 and 16
      // seconds.
      val delayInSeconds = retryCount.toDouble().pow(2.0).toLong()
      delay(timeMillis = TimeUnit.SECONDS.toMillis(delayInSeconds))

      // Unlike startConnection, this keeps retryCount, so each further failure lengthens the next
      // delay.
      startConnectionAndObserve()
    }
  }

  suspend fun reconnect() {
    // The lock stops two callers from both passing the state check and starting two connections.
    connectionMutex.withLock {
      val currentState = mutableConnectionState.value
      // Only reconnect after a disconnect or once all retries have failed
      when (currentState) {
        is ConnectionState.Retrying,
        ConnectionState.Connecting -> return

        is ConnectionState.Failed ->
          if (retryCount < maxRetryCount) return

        ConnectionState.Disconnected -> Unit
        else -> return
      }

      startConnection()
    }
  }
  suspend fun startConnection() {
    safeCancelRetryJob()
    retryCount = 0
    mutableConnectionState.value = ConnectionState.Connecting
    // Suspends for as long as the connection flow is being collected.
    startConnectionAndObserve()
  }

  private suspend fun startConnectionAndObserve() {
    val onResponseCode = startConnectionAndObserveAction(this)
    billingClient.connectionAsFlow().collect { responseCode -> onResponseCode(responseCode) }
  }

  suspend fun safeCancelRetryJob() {
    connectionJob?.let {
      // cancelAndJoin waits until the job has finished, so no earlier attempt is still running
      // when the caller continues.
      if (it.isActive) it.cancelAndJoin()
    }
    connectionJob = null
  }

  /**
   * isMaxRetried is read from the current retryCount, so when this is called from the max branch
   * of retryConnection it is always true.
   */
  fun createRetryState(errorResponseCode: Int) =
    ConnectionState.Failed(
      responseCode = errorResponseCode,
      isMaxRetried = (retryCount >= maxRetryCount)
    )

  fun logMessage(message: LogEvent) {
    loggingCallback.log(log = message)
  }
}
