/*
 * Takes the submitted String and launches a coroutine on scope that calls showSaveMessage with the
 * snackbar host, that text and onSubmit. Invoke returns without waiting for it.
 */
package ai.echo.feature.chat

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class TextSubmitHandler(public val scope: CoroutineScope, public val snackbarHostState: SnackbarHostState, public val onSubmit: () -> Unit) :
   Function1<Any?, Unit> {
   override operator fun invoke(value: Any?) {
      val text = value as String;
      scope.launch { showSaveMessage(snackbarHostState, text, onSubmit) };
   }
}
