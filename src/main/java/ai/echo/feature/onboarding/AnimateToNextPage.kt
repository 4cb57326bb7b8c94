/*
 * Animates the pager to the given page with a default spring, suspending until done.
 */
package ai.echo.feature.onboarding

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState

internal suspend fun animateToNextPage(pagerState: PagerState, nextPage: Int) {
    pagerState.animateScrollToPage(nextPage, animationSpec = spring())
}
