package com.elvalia.payboxlib.client.connection

import logging.LogError
import events.LogEvent
import logging.LogMessage
import logging.LoggingCallback
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import scope.AcquisitionScope
import callbacks.ErrorCallback
import java.util.concurrent.TimeUnit
import kotlin.math.pow

internal class ClientConnector(
  private val billingClient: BillingClient,
  private val coroutineScope: AcquisitionScope,
  private val connectionCallback: ErrorCallback?,
  private val loggingCallback: LoggingCallback
) {
  private var retryCount: Int = 0
    private val connectionMutex: Mutex = Mutex()
  private val mutableConnectionState: MutableStateFlow<ConnectionState> =
      MutableStateFlow(ConnectionState.Initial)
  val connectionState: MutableStateFlow<ConnectionState> = mutableConnectionState
  private val maxRetryCount = 5
  private var connectionJob: Job? = null

  init {
    coroutineScope.launch {
      billingClient.connectionAsFlow().collect { clientConnectionState ->
        when (clientConnectionState) {

          ClientConnectionState.Connected -> {
            // A successful connection resets the backoff so later failures start again from the
            // shortest delay.
            retryCount = 0
            mutableConnectionState.value = ConnectionState.Connected
            safeCancelRetryJob()
          }

          ClientConnectionState.Disconnected -> {
            mutableConnectionState.value = ConnectionState.Disconnected
          }

          is ClientConnectionState.Error -> {
            when (clientConnectionState.errorType) {
              PayBoxLibError.BILLING_UNAVAILABLE,
              PayBoxLibError.FEATURE_NOT_SUPPORTED,
              PayBoxLibError.SERVICE_DISCONNECTED,
              PayBoxLibError.SERVICE_UNAVAILABLE -> {
                // Retryable errors publish a Failed state first, so retryConnection sees a state
                // other than Retrying or Connecting and proceeds.
                mutableConnectionState.value = createRetryState(
                  errorResponseCode = clientConnectionState.billingResponseCode
                )
                retryConnection()
              }

              else -> {
                // Any other error is reported once and is not retried.
                logMessage(
                  LogError(
                    message = clientConnectionState.errorType.message,
                    throwable = clientConnectionState.errorType
                  )
                )
                connectionCallback?.onError(clientConnectionState.errorType)
                safeCancelRetryJob()
              }
            }
          }
        }
      }
    }
  }

  private suspend fun retryConnection() {
    // Skip when a retry or connect is already in progress so overlapping error events do not stack
    // extra retries.
    if (mutableConnectionState.value !is ConnectionState.Retrying &&
      mutableConnectionState.value !is ConnectionState.Connecting
    ) {
      logMessage(
        log = LogMessage(
          message = "Billing client retrying. Retry Count: $retryCount"
        )
      )

      // Incremented before the limit check, so the count logged above is the value before this
      // attempt.
      retryCount++
      mutableConnectionState.value = ConnectionState.Retrying(retryCount)

      // The fifth failed attempt stops retrying, marks the state as a max-retried failure and
      // reports a ClientConnectionError instead of reconnecting.
      if (retryCount >= maxRetryCount) {
        mutableConnectionState.value = createRetryState(
          errorResponseCode = -99
        )
        val exception = ClientConnectionError()
        logMessage(
          log = LogError(
            message = exception.message,
            throwable = exception
          )
        )
        connectionCallback?.onError(exception)
        safeCancelRetryJob()
        return
      }

      // Backoff grows with the square of the attempt number: attempt 1 waits 1 s, attempt 2 waits
      // 4 s, attempt 4 waits 16 s.
      val delayInSeconds = retryCount.toDouble().pow(2.0).toLong()
      delay(timeMillis = TimeUnit.SECONDS.toMillis(delayInSeconds))

      startConnectionAndObserve()
    }
  }

  suspend fun reconnect() {
    // The lock keeps two concurrent callers from both starting a connection.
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
  private suspend fun startConnection() {
    safeCancelRetryJob()
    // A manual reconnect starts a fresh retry budget.
    retryCount = 0
    mutableConnectionState.value = ConnectionState.Connecting
    startConnectionAndObserve()
  }

  private suspend fun startConnectionAndObserve() {
    // Suspends for as long as the flow keeps emitting, so retryConnection calls made from here
    // nest inside this collector.
    billingClient.connectionAsFlow().collect { clientConnectionState ->
      when (clientConnectionState) {

        ClientConnectionState.Connected -> {
          retryCount = 0
          mutableConnectionState.value = ConnectionState.Connected
          safeCancelRetryJob()
        }

        ClientConnectionState.Disconnected -> {
          mutableConnectionState.value = ConnectionState.Disconnected
        }

        is ClientConnectionState.Error -> {
          when (clientConnectionState.errorType) {
            PayBoxLibError.BILLING_UNAVAILABLE,
            PayBoxLibError.FEATURE_NOT_SUPPORTED,
            PayBoxLibError.SERVICE_DISCONNECTED,
            PayBoxLibError.SERVICE_UNAVAILABLE -> {
              mutableConnectionState.value = createRetryState(
                errorResponseCode = clientConnectionState.billingResponseCode
              )
              retryConnection()
            }

            else -> {
              logMessage(
                log = LogError(
                  message = clientConnectionState.errorType.message,
                  throwable = clientConnectionState.errorType
                )
              )
              connectionCallback?.onError(clientConnectionState.errorType)
              safeCancelRetryJob()
            }
          }
        }
      }
    }
  }

  /**
   * Waits for an active job to finish cancelling before clearing the reference, so no stale job
   * outlives the reset.
   */
  private suspend fun safeCancelRetryJob() {
    connectionJob?.let {
      if (it.isActive) it.cancelAndJoin()
    }
    connectionJob = null
  }

  /**
   * isMaxRetried reads the current retryCount, so it is only true once the count has reached
   * maxRetryCount.
   */
  private fun createRetryState(errorResponseCode: Int) =
    ConnectionState.Failed(
      responseCode = errorResponseCode,
      isMaxRetried = (retryCount >= maxRetryCount)
    )

  private fun logMessage(log: LogEvent) {
    loggingCallback.log(log = log)
  }
}
