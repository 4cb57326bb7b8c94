/*
 * Instantly puts item 0 at the top with zero offset, without animation.
 */
package ai.echo.feature.home

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollFavoritesToStart(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}
