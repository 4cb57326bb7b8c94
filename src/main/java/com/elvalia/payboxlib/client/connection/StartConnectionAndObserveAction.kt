package com.elvalia.payboxlib.client.connection

import kotlinx.coroutines.launch
import logging.LogMessage

/**
 * Function that asynchronously starts a connection and observes the state of the billing client connection.
 *
 * @param responseCode Integer response code representing the connection state of the billing client.
 * - `-1`: Indicates that the billing client is disconnected.
 * - `0`: Indicates that the billing client is connected.
 * - `3`: Indicates that there is an issue with billing service.
 * - `other values`: Indicate various connection issues with the billing client.
 */
internal fun startConnectionAndObserveAction(connector: ClientConnector): suspend (responseCode: Int) -> Unit =
    { responseCode: Int ->
        connector.coroutineScope.launch {
            // Every branch cancels any pending retry job first, so at most one retry job runs at a
            // time.
            when (responseCode) {
                -1 -> {
                    connector.safeCancelRetryJob()
                    connector.mutableConnectionState.emit(connector.createRetryState(-100))
                    connector.logMessage(message = LogMessage("Billing client disconnected. -100"))
                    // The new retry job is stored so a later response can cancel it through
                    // safeCancelRetryJob.
                    connector.connectionJob = connector.coroutineScope.launch {
                        connector.retryConnection()
                    }
                }

                0 -> {
                    connector.safeCancelRetryJob()
                    connector.mutableConnectionState.emit(ConnectionState.Connected)
                    // A successful connection resets the retry count, giving a later disconnect
                    // the full number of retries.
                    connector.retryCount = 0
                    connector.logMessage(message = LogMessage("Billing client connected."))
                }

                // Code 3 is treated as final: no retry job is started, and the retry count is
                // reset.
                3 -> {
                    connector.safeCancelRetryJob()
                    connector.mutableConnectionState.emit(ConnectionState.Failed(responseCode = responseCode, isMaxRetried = false))
                    connector.retryCount = 0
                    connector.logMessage(message = LogMessage("Billing client service unavailable: BILLING."))
                }

                else -> {
                    connector.safeCancelRetryJob()
                    // Unlike -1, which is reported as -100, any other code is passed on unchanged
                    // in the retry state.
                    connector.mutableConnectionState.emit(connector.createRetryState(responseCode))
                    connector.logMessage(message = LogMessage("Billing client disconnected. $responseCode"))
                    connector.connectionJob = connector.coroutineScope.launch {
                        connector.retryConnection()
                    }
                }
            }
        }
    }
