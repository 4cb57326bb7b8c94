/*
 * Takes a submitted String, runs onSubmit first, and then checks the text. Only invalid text
 * launches a coroutine with the snackbar host and error message.
 */
package ai.echo.feature.chat

import androidx.compose.material3.SnackbarHostState
import input.KeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import validation.ChatInputChecker

public class ChatInputHandler(public val onSubmit: () -> Unit, public val inputChecker: KeyboardController, public val scope: CoroutineScope, public val snackbarHostState: SnackbarHostState, public val errorMessage: String) :
   Function1<Any?, Unit> {
   override operator fun invoke(value: Any?) {
      val text = value as String;
      onSubmit.invoke();
      // inputChecker is declared as KeyboardController but cast to ChatInputChecker, so any other
      // implementation throws here.
      if (!(inputChecker as ChatInputChecker).check(text).isValid) {
         scope.launch(block = `ChatScreenKt$ChatScreen$7$1$1$1$1$1`(snackbarHostState, errorMessage, null));
      }
   }
}
