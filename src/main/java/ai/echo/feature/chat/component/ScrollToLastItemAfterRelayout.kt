/*
 * Matches scrollToLastItemAfterLayout: it computes the same index under the mutex and passes
 * Int.MAX_VALUE as the second argument to listState.e.a.
 */
package ai.echo.feature.chat.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.a
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private suspend fun scrollToLastItemAfterRelayout(
    mutex: Mutex,
    listState: LazyListState
) = mutex.withLock {
    val lastIndex = listState.g().m - 1
    val density = listState.f.value.h
    listState.e.a(lastIndex, Int.MAX_VALUE, density)
}
