/*
 * Shows the copy feedback message in a snackbar, suspending until it is dismissed.
 */
package ai.echo.feature.ancestryanalyzer

import androidx.compose.material3.SnackbarHostState

internal suspend fun copySnackbarEffect(snackbarHostState: SnackbarHostState, copyFeedbackMessage: String) {
  snackbarHostState.showSnackbar(copyFeedbackMessage)
}
