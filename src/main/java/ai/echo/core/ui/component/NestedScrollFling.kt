/*
 * Module-internal helper that settles this sheet's swipe state using the given fling velocity.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package ai.echo.core.ui.component

internal suspend fun SheetState.flingSettle(velocity: Float) {
    swipeState.settle(velocity)
}
