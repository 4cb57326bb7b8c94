package com.elvalia.payboxlib.client.connection

import kotlinx.coroutines.CoroutineScope

/**
 * Starts the connection process with the Google Play billing client.
 *
 * @return a suspending block that starts the connection of [connector] to the billing service.
 */
internal fun startConnectionAction(connector: ClientConnector): suspend CoroutineScope.() -> Unit =
    {
        connector.startConnection()
    }
