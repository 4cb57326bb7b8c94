/*
 * Shows the save message in a snackbar, then reports its dismissal.
 */
package ai.echo.feature.chat

import androidx.compose.material3.SnackbarHostState

// Handle save feedback message
internal suspend fun showSaveMessage(
    snackbarHostState: SnackbarHostState,
    saveMessage: String,
    onSaveMessageDismiss: () -> Unit,
) {
    snackbarHostState.showSnackbar(
        message = saveMessage
    )
    // Runs only after showSnackbar returns; cancelling the coroutine first skips it.
    onSaveMessageDismiss()
}
