/*
 * Module-internal suspending wrapper that forwards to this SheetState's hide() call.
 */
package ai.echo.core.ui.component

internal suspend fun SheetState.hideSheet() {
    hide()
}
