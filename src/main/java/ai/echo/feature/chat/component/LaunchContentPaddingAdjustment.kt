/*
 * Starts adjustScrollToContentPadding in a new coroutine on coroutineScope and returns at once, so
 * non-suspending callers can trigger it; overlapping launches wait on the shared mutex and run one
 * at a time.
 */
package ai.echo.feature.chat.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

private fun launchContentPaddingAdjustment(
    coroutineScope: CoroutineScope,
    mutex: Mutex,
    contentPadding: PaddingValues,
    density: Density,
    listState: LazyListState,
    previousContentPadding: MutableState<PaddingValues?>
) {
    // The returned job is not kept, so the work ends only by finishing or when coroutineScope is
    // cancelled.
    coroutineScope.launch {
        adjustScrollToContentPadding(
            mutex = mutex,
            contentPadding = contentPadding,
            density = density,
            listState = listState,
            previousContentPadding = previousContentPadding
        )
    }
}
