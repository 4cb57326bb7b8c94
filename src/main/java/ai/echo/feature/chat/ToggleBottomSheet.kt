package ai.echo.feature.chat

import ai.echo.core.ui.component.SheetState

/**
 * Helper function to toggle the bottom sheet
 */
private suspend fun toggleBottomSheet(bottomSheetState: SheetState) {
    // Uses current visibility, so one call opens a hidden sheet and closes a shown one.
    if (bottomSheetState.isVisible) {
        bottomSheetState.hide()
    } else {
        bottomSheetState.show()
    }
}
