/*
 * Jumps the pager without animation to its last index, pageCount minus one.
 */
package ai.echo.feature.onboarding

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToLastPage(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.pageCount - 1)
}
