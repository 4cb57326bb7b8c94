/*
 * Four singleton states plus two that carry data: the attempt count while retrying and the store's
 * response code on failure.
 */
package com.elvalia.payboxlib.client.connection

/**
 * Connection state of the billing client as the connector tracks it.
 */
internal sealed class ConnectionState {
    object Initial : ConnectionState()

    object Connecting : ConnectionState()

    object Connected : ConnectionState()

    object Disconnected : ConnectionState()

    /**
     * This is a data class, so two Retrying values with the same count compare equal.
     */
    data class Retrying(val retryCount: Int) : ConnectionState()

    /**
     * [isMaxRetried] is true once automatic retries have stopped.
     */
    data class Failed(val responseCode: Int, val isMaxRetried: Boolean) : ConnectionState()
}
