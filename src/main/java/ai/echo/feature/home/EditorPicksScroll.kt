/*
 * Jumps the pager straight to page 0 with no animation, suspending the calling coroutine until
 * done.
 */
package ai.echo.feature.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollEditorPicksToStart(pagerState: PagerState) {
    pagerState.scrollToPage(0)
}
