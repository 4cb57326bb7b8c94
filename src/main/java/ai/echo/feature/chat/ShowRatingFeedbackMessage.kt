/*
 * Shows the rating message in a snackbar; the call suspends until it leaves the screen.
 */
package ai.echo.feature.chat

import androidx.compose.material3.SnackbarHostState

private suspend fun showRatingFeedbackMessage(
    snackbarHostState: SnackbarHostState,
    ratingFeedbackMessage: String,
) {
    snackbarHostState.showSnackbar(
        message = ratingFeedbackMessage
    )
}
