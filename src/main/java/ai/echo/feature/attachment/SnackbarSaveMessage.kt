/*
 * Shows the save result in a snackbar and, because showSnackbar suspends until it is dismissed,
 * clears the view model's save state only afterwards.
 */
package ai.echo.feature.attachment

import androidx.compose.material3.SnackbarHostState

/** 保存結果を Snackbar で表示し、ViewModel 側の一時状態を片付ける */
internal suspend fun showSaveMessage(
    snackbarHostState: SnackbarHostState,
    message: String,
    viewModel: AttachmentViewModel
) {
    snackbarHostState.showSnackbar(message)
    viewModel.mutableSaveState.value = null
}
