package com.elvalia.payboxlib.client.connection

import com.android.billingclient.api.BillingClient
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
        val billingClientStateListener = com.google.android.material.button.f(this)

        try {
            // The listener sends each connection state response into this producer's channel.
            billingClient.startConnection(billingClientStateListener)
        } catch (e: IllegalStateException) {
            connector.errorListener?.onError(e)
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
