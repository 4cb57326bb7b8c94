/*
 * The three stages of a purchase restore, each of which picks one dialog in RestoreDialog.
 */
package ai.echo.core.ui.component

/** Where a purchase restore stands, as RestoreSubscriptions sets it; null when none is shown. */
enum class RestoreState {
    Restoring,
    Restored,
    NotRestored,
}
