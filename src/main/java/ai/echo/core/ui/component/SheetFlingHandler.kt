package ai.echo.core.ui.component

/**
 * What the bottom sheet's nested scroll connection calls with a fling's vertical velocity, so the
 * sheet settles from it (the sheet content launches SheetState.swipeState.settle(velocity)).
 */
internal typealias SheetFlingHandler = (Float) -> Unit
