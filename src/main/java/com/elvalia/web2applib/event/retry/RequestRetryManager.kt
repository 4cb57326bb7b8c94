package com.elvalia.web2applib.event.retry

import androidx.lifecycle.ProcessLifecycleOwner
import com.elvalia.web2applib.event.RequestStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import observer.AppLifecycleObserver
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Helper class to perform retry operations when a request fails.
 *
 * Expected scenario when WEB2APP send request to server failed:
 *  1. reportFailure can be called
 *  2. status of the flow will be [RequestStatus.Failed]
 *  3. if the retry limit is not reached, then next status will be [RequestStatus.Retriable] after a delay
 *
 */
class RequestRetryManager(
    ioThread: CoroutineScope,
) {
    var retryCount: Int = 0
    private val retryTrigger: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val status: MutableStateFlow<RequestStatus> = MutableStateFlow(RequestStatus.Idle)

    val statusFlow: StateFlow<RequestStatus> = status.asStateFlow()

    /**
     * on the app lifecycle callback, restarts the retries when all of them failed.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver {
            // Restarts only when retries are exhausted and the last request still failed. The
            // count restarts at 1, so the first renewed retry waits 1 s.
            if (retryCount >= 7) {
                if (status.value == RequestStatus.Failed) {
                    retryCount = 1
                    // The value is flipped because a StateFlow emits only on a change; writing the
                    // same value would not wake the collector.
                    retryTrigger.value = !retryTrigger.value
                }
            }
        })

        ioThread.launch {
            // collectLatest cancels a pending delay when a new trigger arrives. The initial false
            // value is also collected, so with a count of 0 the status becomes Retriable right
            // away.
            retryTrigger.collectLatest {
                // The delay is count squared, in seconds: counts 1 to 6 give 1, 4, 9, 16, 25 and
                // 36 s.
                val nextRetryDelay = retryCount.toDouble().pow(2.0).toLong()
                val nextRetryDelayMs = TimeUnit.SECONDS.toMillis(nextRetryDelay)

                delay(nextRetryDelayMs)

                status.value = RequestStatus.Retriable
            }
        }
    }

    /**
     * call when request is failed.
     */
    fun reportFailure() {
        retryCount++
        status.value = RequestStatus.Failed
        // The count is capped at 7 and no further retry is scheduled; only the lifecycle callback
        // above can resume retries.
        if (retryCount >= 7) {
            retryCount = 7
            return
        }
        retryTrigger.value = !retryTrigger.value
    }
}
