/*
 * Shows the rating feedback message in a snackbar, suspending until it is dismissed.
 */
package ai.echo.feature.ancestryanalyzer

import androidx.compose.material3.SnackbarHostState

internal suspend fun ratingSnackbarEffect(snackbarHostState: SnackbarHostState, ratingFeedbackMessage: String) {
  snackbarHostState.showSnackbar(ratingFeedbackMessage)
}
