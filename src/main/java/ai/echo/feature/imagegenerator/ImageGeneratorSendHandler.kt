/*
 * Takes a string, shows it in a snackbar, and calls `onSend` in the same coroutine only after
 * `showSnackbar` returns, that is, once the snackbar is gone.
 */
package ai.echo.feature.imagegenerator

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImageGeneratorSendHandler(
    private val scope: CoroutineScope,
    private val sheetState: SnackbarHostState,
    private val onSend: () -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        scope.launch {
            sheetState.showSnackbar(it)
            onSend()
        }
    }
}
