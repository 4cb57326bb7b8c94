/*
 * Waits 400 ms, then publishes messageInProgress as the produced value, whether it is true or
 * false.
 */
package ai.echo.feature.chat.component

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

private suspend fun ProduceStateScope<Boolean>.delayedMessageInProgress(messageInProgress: Boolean) {
    delay(400L)
    value = messageInProgress
}
