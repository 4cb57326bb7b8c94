/*
 * Hands each message, together with the snackbar host state and the view model, to the attachment
 * route block, which is passed with the scope to d0_2.w.
 */
package ai.echo.feature.attachment

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.d0_2

class AttachmentMessageHandler(
    val scope: oi.c_2,
    val snackbarHostState: SnackbarHostState,
    val viewModel: AttachmentViewModel
) : (String) -> Unit {
    override fun invoke(message: String) { d0_2.w(scope, null, `AttachmentRouteKt$AttachmentRoute$1$1$1$1$1`(snackbarHostState, message, viewModel, null), 3) }
}
