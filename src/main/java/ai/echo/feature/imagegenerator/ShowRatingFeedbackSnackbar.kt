/*
 * Shows the rating feedback text in a snackbar, suspending until it is dismissed or times out.
 */
package ai.echo.feature.imagegenerator

import androidx.compose.material3.SnackbarHostState

internal suspend fun showRatingFeedbackSnackbar(
    snackbarHostState: SnackbarHostState, 
    ratingFeedbackMessage: String
) {
    snackbarHostState.showSnackbar(ratingFeedbackMessage)
}
