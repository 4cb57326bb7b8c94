/*
 * Feeds each Boolean read through DeferredAction into updateScrollToBottomVisibility, suspending
 * until the calling coroutine is cancelled.
 */
package ai.echo.feature.chat.component

import ai.echo.core.data.util.DeferredAction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.collectLatest

private suspend fun ProduceStateScope<Boolean>.observeScrollToBottom(
    listState: LazyListState,
    density: Density
) {
    // collectLatest cancels a pending 400 ms show delay when a newer value arrives, so a quick
    // true followed by false never shows.
    snapshotFlow(DeferredAction(7, listState, density))
        .collectLatest { value -> updateScrollToBottomVisibility(value) }
}
