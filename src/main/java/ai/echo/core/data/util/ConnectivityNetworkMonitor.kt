/*
 * Wraps the default-network callback in a callbackFlow. Each collector registers its own callback,
 * gets the current state first, then gets an update on every gain or loss, and unregisters when
 * collection stops.
 */
package ai.echo.core.data.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/** Tells whether the device is online, from the system's connectivity service. */
class ConnectivityNetworkMonitor(private val context: Context) {
    val isOnline: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // Without a connectivity service, the flow emits false once and completes.
        if (connectivityManager == null) {
            channel.trySend(false)
            channel.close()
            return@callbackFlow
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                channel.trySend(true)
            }

            override fun onLost(network: Network) {
                // Losing one network may not mean being offline, since another may already be
                // active, so the state is read again instead of sending false.
                channel.trySend(connectivityManager.isCurrentlyConnected())
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        channel.trySend(connectivityManager.isCurrentlyConnected())
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.conflate()

    /**
     * True only when an active network exists and has the internet capability; with no active
     * network it is false.
     */
    private fun ConnectivityManager.isCurrentlyConnected(): Boolean =
        getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
