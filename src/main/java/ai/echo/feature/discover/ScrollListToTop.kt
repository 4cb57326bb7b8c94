package ai.echo.feature.discover

import androidx.compose.foundation.lazy.LazyListState

// Brings the list back to its first item.
public suspend fun scrollListToTop(listState: LazyListState) {
    // Moves to index 0 with offset 0, so the first item's top lines up with the list's top.
    listState.scrollToItem(0, 0)
}
