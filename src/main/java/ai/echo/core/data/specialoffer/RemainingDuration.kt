/*
 * Turns a flow of offer end instants into a countdown that emits the remaining whole seconds once
 * per second.
 */
package ai.echo.core.data.specialoffer

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

// Restarts the countdown whenever a new end instant arrives.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<Instant?>.remainingDurations(): Flow<Duration?> =
    flatMapLatest { endInstant -> flow<Duration?> { remainingDuration(endInstant) } }

private suspend fun FlowCollector<Duration?>.remainingDuration(
    endInstant: Instant?,
) {
    // No end instant gives a single null and then completes.
    if (endInstant == null) return emit(null)
    val duration = endInstant - Clock.System.now()
    val seconds = duration.inWholeSeconds
    when {
        // An end already reached, or less than one second away, emits a single zero and stops.
        seconds <= 0L -> {
            emit(0.seconds)
            return
        }

        else -> Unit
    }

    // With 90.6 s left this emits 90, 89, down to 0, one second apart, then completes unless a
    // newer end instant cancels it first.
    for (second in seconds downTo 0) {
        emit(second.seconds)
        delay(1.seconds)
    }
}
