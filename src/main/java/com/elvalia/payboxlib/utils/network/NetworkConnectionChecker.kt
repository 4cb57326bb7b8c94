/*
 * Checks connectivity by opening a TCP socket to GOOGLE_DNS_IP on port GOOGLE_COM_HTTP_IP (53),
 * returning true only if the connection is made in time.
 */
package com.elvalia.payboxlib.utils.network

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class NetworkConnectionChecker {

    suspend fun hasInternetConnection(): Boolean {
        // If the whole block takes over 5000 ms it yields null, which the trailing elvis turns
        // into false.
        return withTimeoutOrNull(NETWORK_CHECK_TIMEOUT_IN_MILLISECONDS) {
            withContext(Dispatchers.IO) {
                try {
                    Socket().run {
                        // The connect itself waits at most 1500 ms; a timeout or any other
                        // exception ends in false.
                        connect(
                            InetSocketAddress(GOOGLE_DNS_IP, GOOGLE_COM_HTTP_IP),
                            NETWORK_CHECK_CONNECT_TIMEOUT_IN_MILLISECONDS
                        )
                        close()
                    }
                    true
                } catch (e: Exception) {
                    false
                }
            }
        } ?: false
    }

    companion object {
        private const val NETWORK_CHECK_TIMEOUT_IN_MILLISECONDS: Long = 5000
        private const val NETWORK_CHECK_CONNECT_TIMEOUT_IN_MILLISECONDS: Int = 1500

        private const val GOOGLE_DNS_IP: String = "8.8.8.8"
        private const val GOOGLE_COM_HTTP_IP: Int = 53
    }
}
