package ai.echo.feature.attachment

import ai.echo.core.ui.component.SectionTitle
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

/**
 * Shows the snackbar text as a section title, with no action or dismiss button.
 */
internal object AttachmentSnackbar {
    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        SectionTitle(title = snackbarData.visuals.message)
    }
}
