/*
 * Animates the given list back to its first item, suspending until the scroll animation ends.
 */
package ai.echo.feature.ancestryanalyzer.component

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.listStateRemeasureOnce(listState: LazyListState) {
    listState.animateScrollToItem(index = 0)
}
