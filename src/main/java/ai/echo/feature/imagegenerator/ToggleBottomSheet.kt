package ai.echo.feature.imagegenerator

import ai.echo.core.ui.component.SheetState
import androidx.compose.foundation.gestures.d

/**
 * Flips visibility: hides a visible sheet, otherwise moves it to shown.
 */
internal suspend fun toggleBottomSheet(bottomSheetState: SheetState) {
    if (bottomSheetState.isVisible) {
        bottomSheetState.hide()
    } else {
        // Moves the sheet's draggable state to its shown value
        bottomSheetState.swipeState.d(true)
    }
}
