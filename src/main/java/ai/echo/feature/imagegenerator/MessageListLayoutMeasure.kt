/*
 * Smoothly scrolls the list back to its first item.
 */
package ai.echo.feature.imagegenerator

import androidx.compose.foundation.lazy.LazyListState

suspend fun animateScrollToFirstItem(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
