/*
 * Collects listState.g.a using an InteractionStateCollector given both mutable states, suspending
 * until that flow completes or the calling coroutine is cancelled.
 */
package ai.echo.feature.chat.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

private suspend fun trackScrollState(
    listState: LazyListState,
    userInteracted: MutableState<Boolean>,
    scrolledToBottom: MutableState<Boolean>
) {
    listState.g.a.collect(
        collector = InteractionStateCollector(
            userInteracted = userInteracted,
            scrolledToBottom = scrolledToBottom
        )
    )
}
