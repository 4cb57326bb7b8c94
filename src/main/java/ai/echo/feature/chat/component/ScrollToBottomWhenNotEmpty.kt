/*
 * Calls scrollToBottom only when totalItemsCount is above zero, holding the mutex so it never
 * overlaps other work locked on the same mutex.
 */
package ai.echo.feature.chat.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private suspend fun scrollToBottomWhenNotEmpty(
    mutex: Mutex,
    listState: LazyListState,
    totalItemsCount: State<Int>
) {
    mutex.withLock {
        if (totalItemsCount.value > 0) scrollToBottom(listState)
    }
}
