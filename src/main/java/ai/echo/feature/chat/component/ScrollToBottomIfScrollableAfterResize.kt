/*
 * Calls scrollToBottom only when canScrollForward is true; at the end of the list it returns
 * without scrolling.
 */
package ai.echo.feature.chat.component

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToBottomIfScrollableAfterResize(listState: LazyListState) {
    if (listState.canScrollForward) {
        scrollToBottom(listState)
    }
}
