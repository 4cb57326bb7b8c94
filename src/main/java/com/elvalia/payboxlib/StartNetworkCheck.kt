/*
 * Suspends while the network monitor checks the current network connection.
 */
package com.elvalia.payboxlib

internal suspend fun PayBoxImpl.startNetworkCheck() {
    networkMonitor.checkNetworkConnection()
}
