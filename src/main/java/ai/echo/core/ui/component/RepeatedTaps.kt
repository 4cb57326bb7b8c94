/*
 * Counts quick taps in a row on a pointer input area and fires a callback on every tenth. The
 * count and the last tap time are locals of this suspending detector, so both start over whenever
 * the pointer input block restarts.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Calls [onRepeatedTaps] on the tenth tap in a row, each within [timeout] of the one before, as
 * the tap-counting kind of LayoutOrTickLambda counts them: a longer gap starts the count again, and
 * firing resets it, so ten more taps fire again.
 */
suspend fun PointerInputScope.detectRepeatedTaps(timeout: Duration, onRepeatedTaps: () -> Unit) {
    // Starting at the distant past makes the first tap's gap exceed any timeout.
    var last = Instant.DISTANT_PAST
    var count = 0
    detectTapGestures(onTap = {
        val now = Clock.System.now()
        if (now - last > timeout) {
            count = 0
        }
        last = now
        if (++count == 10) {
            count = 0
            onRepeatedTaps()
        }
    })
}
