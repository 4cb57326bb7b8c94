package ai.echo.feature.chat

import ai.echo.core.ui.component.SheetState

/**
 * Helper function to hide the bottom sheet
 */
private suspend fun hideBottomSheet(bottomSheetState: SheetState) {
    // Suspends until the sheet's hide completes, so callers can sequence work after it.
    bottomSheetState.hide()
}
