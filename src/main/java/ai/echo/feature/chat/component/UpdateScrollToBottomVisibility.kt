/*
 * Sets value to true only after a 400 ms delay, but sets it to false at once; if the delay is
 * cancelled, value stays as it was.
 */
package ai.echo.feature.chat.component

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

internal suspend fun ProduceStateScope<Boolean>.updateScrollToBottomVisibility(show: Boolean) {
    if (show) {
        delay(400L)
    }
    value = show
}
