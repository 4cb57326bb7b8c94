/*
 * Scrolls the list by the height change between consecutive measured sizes, holding the mutex; the
 * first call has no previous size and only records this one.
 */
package ai.echo.feature.chat.component

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private suspend fun adjustScrollForSizeChange(
    mutex: Mutex,
    size: IntSize,
    listState: LazyListState,
    previousSize: MutableState<IntSize?>
) = mutex.withLock {
    previousSize.value?.let { previous ->
        if (previous != size) {
            // Shrinking from 800 to 600 px gives 200, which scrolls forward 200 px; growing gives
            // a negative amount and scrolls back.
            val scrollAmount = (previous.height - size.height).toFloat()
            listState.scrollBy(scrollAmount)
        }
    }
    previousSize.value = size
}
