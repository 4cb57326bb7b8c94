package ai.echo.feature.ancestryanalyzer.component

import androidx.compose.foundation.lazy.LazyListState
import app.chat.model.ChatMessage
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the message list to the first item if there are messages
 */
internal suspend fun CoroutineScope.scrollMessageListIfNotEmpty(
    messages: List<ChatMessage>,
    listState: LazyListState,
) {
    // scrollToItem on an empty list has no item 0, so the jump only runs when messages exist.
    if (messages.isNotEmpty()) {
        listState.scrollToItem(index = 0)
    }
}
