/*
 * Passes a non-null image save message to the latest message callback; null does nothing.
 */
package ai.echo.feature.chat

import androidx.compose.runtime.State

private fun showImageSaveMessage(
    imageSaveMessage: String?,
    currentOnShowMessage: State<(String) -> Unit>
) {
    imageSaveMessage?.let { message ->
        currentOnShowMessage.value(message)
    }
}
