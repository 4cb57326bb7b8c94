/*
 * Shows the save message in a snackbar, then runs the dismiss callback after the snackbar closes.
 */
package ai.echo.feature.imagegenerator

import androidx.compose.material3.SnackbarHostState

internal suspend fun showSaveMessageSnackbar(
    snackbarHostState: SnackbarHostState, 
    message: String, 
    onSaveMessageDismiss: () -> Unit
) {
    snackbarHostState.showSnackbar(message)
    // Skipped if the coroutine is cancelled while the snackbar is showing.
    onSaveMessageDismiss()
}
