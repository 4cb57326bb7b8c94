package com.elvalia.payboxlib.client.connection

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Starts the connection of the Google Play billing client and sends the connection state responses
 * into the producer channel.
 *
 * @param billingClient The [BillingClient] instance for performing billing operations.
 * @return A producer block that sends [Int] connection state responses.
 */
internal fun connectionAsFlowAction(billingClient: BillingClient, connector: ClientConnector): suspend ProducerScope<Int>.() -> Unit =
    {
        val producer = this
        val billingClientStateListener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                producer.trySend(billingResult.responseCode)
            }

            // -1 stands for a lost connection.
            override fun onBillingServiceDisconnected() {
                producer.trySend(-1)
            }
        }

        try {
            // The listener sends each connection state response into this producer's channel.
            billingClient.startConnection(billingClientStateListener)
        } catch (e: IllegalStateException) {
            connector.connectionCallback?.onError(e)
            // The connection could not be started: stop further retries and report -101.
            runCatching {
                // Setting the count to the maximum keeps later retry logic from starting another
                // attempt.
                connector.retryCount = connector.maxRetryCount
                // Wrapped in runCatching so a closed channel cannot hide the original failure or
                // skip the cancel below.
                trySend(-101)
            }
            // Cancelling the producer ends the flow; without it awaitClose would suspend forever
            // on a client that never connected.
            cancel(CancellationException(e.message.toString()))
        }

        awaitClose { }
    }
