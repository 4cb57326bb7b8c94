/*
 * Passes one less than listState.g().m, then 0, then listState.f.value.h to listState.e.a; when m
 * is 0, the index passed is -1.
 */
package ai.echo.feature.chat.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.a

private suspend fun scrollToLastItem(listState: LazyListState) {
    val lastIndex = listState.g().m - 1
    val density = listState.f.value.h
    listState.e.a(lastIndex, 0, density)
}
