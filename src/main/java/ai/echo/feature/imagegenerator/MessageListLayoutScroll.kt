/*
 * Jumps without animation to the first item at offset zero; it does nothing when there are no
 * messages.
 */
package ai.echo.feature.imagegenerator

import androidx.compose.foundation.lazy.LazyListState
import app.chat.model.ChatMessage

suspend fun scrollIfMessages(
    messages: List<ChatMessage>,
    listState: LazyListState,
) {
    if (messages.isNotEmpty()) {
        listState.scrollToItem(0, 0)
    }
}
