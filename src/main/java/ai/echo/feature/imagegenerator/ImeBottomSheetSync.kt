/*
 * Hides a bottom sheet that is still showing after the keyboard has gone away.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.ui.component.SheetState
import kotlinx.coroutines.delay

private suspend fun imeBottomSheetSync(
    isImeVisible: Boolean,
    bottomSheetState: SheetState
) {
    // Does nothing while the keyboard is visible or once the sheet is already hidden.
    if (!isImeVisible && bottomSheetState.isVisible) {
        delay(50L)
        bottomSheetState.hide()
    }
}
