/*
 * Cycles a shared index through listeningTextIds every 250 ms until the calling coroutine is
 * cancelled.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun cycleListeningText(textIndex: MutableIntState) {
    val delayDuration = 250.toDuration(DurationUnit.MILLISECONDS)

    delay(delayDuration)

    while (true) {
        // Modulo wraps the index to 0 after the last id; with three ids: 0, 1, 2, 0.
        textIndex.intValue = (textIndex.intValue + 1) % listeningTextIds.size
        delay(delayDuration)
    }
}
