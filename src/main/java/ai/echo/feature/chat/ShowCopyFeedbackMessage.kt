/*
 * Shows the copy message in a snackbar, suspending until that snackbar is dismissed or times out.
 */
package ai.echo.feature.chat

import androidx.compose.material3.SnackbarHostState

// Handle copy feedback message
internal suspend fun showCopyFeedbackMessage(
    snackbarHostState: SnackbarHostState,
    copyFeedbackMessage: String,
) {
    snackbarHostState.showSnackbar(
        message = copyFeedbackMessage
    )
}
