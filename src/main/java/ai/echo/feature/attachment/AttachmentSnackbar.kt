/*
 * Wraps the Material3 Snackbar so the attachment screen's SnackbarHost can draw each snackbar by
 * calling one object.
 */
package ai.echo.feature.attachment

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

internal object AttachmentSnackbar {
    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        Snackbar(snackbarData)
    }
}
