/*
 * Shows the given copy-feedback text as a snackbar on the supplied host state.
 */
package ai.echo.feature.attachment

import androidx.compose.material3.SnackbarHostState

internal suspend fun copyFeedbackSnackbar(
    snackbarHostState: SnackbarHostState,
    copyFeedbackMessage: String
) { snackbarHostState.showSnackbar(copyFeedbackMessage) }
