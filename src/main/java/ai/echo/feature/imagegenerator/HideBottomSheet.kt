/*
 * Hides the bottom sheet, suspending until the sheet's hide call returns.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.ui.component.SheetState

private suspend fun hideBottomSheet(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}
