/*
 * Polls connectivity in a loop and publishes the result through stateFlow, which starts in
 * LoadingState. Construction launches a collector in the given scope that logs the states it
 * receives by readable name. checkNetworkConnection stops any running poll and starts a new job
 * that checks, sets ConnectedState or NotConnectedState, then waits ten minutes before checking
 * again.
 */
package com.elvalia.payboxlib.utils.network

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.LogMessage
import logging.LoggingCallback
import kotlinx.coroutines.CoroutineScope

internal class NetworkConnectionCheckerController(
    private val scope: CoroutineScope,
    private val logger: LoggingCallback,
    private val networkConnectionChecker: NetworkConnectionChecker
) {

    val stateFlow: MutableStateFlow<NetworkConnectionState> = MutableStateFlow(LoadingState())

    private var job: Job? = null

    init {
        scope.launch {
            stateFlow.collectLatest { loadingState ->

                val loadingStateName = when (loadingState) {
                    is ConnectedState -> "Connected"
                    is LoadingState -> "Loading"
                    is NotConnectedState -> "Not Connected"
                }

                logger.log(LogMessage("Network Connection state: $loadingStateName"))
            }
        }
    }

    suspend fun checkNetworkConnection() {
        // Waits for the previous loop to finish cancelling, so two loops never write the state at
        // once.
        job?.cancelAndJoin()
        job = scope.launch {

            while (isActive) {

                val isConnected = networkConnectionChecker.hasInternetConnection()

                if (isConnected) {
                    stateFlow.value = ConnectedState()
                } else if (!isConnected) {
                    stateFlow.value = NotConnectedState()
                }

                // Cancelling the job during this ten-minute wait ends the loop.
                delay(TimeUnit.MINUTES.toMillis(10))
            }
        }
    }

}
