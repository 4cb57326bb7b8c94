/*
 * Effect that sends a message the user queued earlier, once the user is pro.
 */
package ai.echo.feature.imagegenerator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private class ProUserPendingMessageEffect(
    private val viewModel: ImageGeneratorViewModel,
    private val isUserPro: State<Boolean>,
    private val pendingSendMessage: MutableState<Boolean>
) {
    operator fun invoke() {
        if (isUserPro.value && pendingSendMessage.value) {
            viewModel.sendMessage()
            // Resetting the flag stops a later invocation from sending the same message again.
            pendingSendMessage.value = false
        }
    }
}
