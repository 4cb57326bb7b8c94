/*
 * Scrolls the list by the change in bottom content padding between calls, converted to pixels,
 * holding the mutex; the first call only records the padding.
 */
package ai.echo.feature.chat.component

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun adjustScrollToContentPadding(
    mutex: Mutex,
    contentPadding: PaddingValues,
    density: Density,
    listState: LazyListState,
    previousContentPadding: MutableState<PaddingValues?>
) = mutex.withLock {
    previousContentPadding.value?.let { previous ->
        if (previous != contentPadding) {
            // Only bottom padding counts: 16dp to 216dp at density 2 gives 432 − 32 = 400 px,
            // while a change to other sides alone scrolls by 0.
            val scrollAmount = with(density) { contentPadding.calculateBottomPadding().toPx() - previous.calculateBottomPadding().toPx() }
            listState.scrollBy(scrollAmount)
        }
    }
    previousContentPadding.value = contentPadding
}
