package ai.echo.feature.chat

import ai.echo.core.ui.component.SheetState
import kotlinx.coroutines.delay

private suspend fun hideBottomSheetAfterDelay(
    isImeVisible: Boolean,
    bottomSheetState: SheetState,
) {
    // Skipped while the keyboard is up, so typing keeps the sheet open.
    if (isImeVisible.not()) {
        // if the sheet is open, close it after a delay, when not typing
        if (bottomSheetState.isVisible) {
            // Waits 50 ms before hiding an already visible sheet.
            delay(50)
            bottomSheetState.hide()
        }
    }
}
