/*
 * Repeatedly advances the shared index through SpeakingBar reading texts every 250 ms until the
 * coroutine is cancelled.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.MutableIntState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun cycleReadingText(textIndex: MutableIntState) {
    delay(250.milliseconds)
    while (true) {
        // With four ids, index 3 wraps to 0.
        textIndex.intValue = (textIndex.intValue + 1) % SpeakingBar.readingTextIds.size
        delay(250.milliseconds)
    }
}
