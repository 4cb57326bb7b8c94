package ai.echo.feature.ancestryanalyzer.component

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the list back to the first item
 */
internal suspend fun CoroutineScope.listStateRemeasure(listState: LazyListState) {
    // Animates to index 0 every call; no check for an empty list.
    listState.animateScrollToItem(index = 0)
}
