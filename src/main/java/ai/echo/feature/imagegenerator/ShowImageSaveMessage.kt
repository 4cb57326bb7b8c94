/*
 * Hands a non-null save message to the show-message callback held in the state, and ignores null.
 */
package ai.echo.feature.imagegenerator

import androidx.compose.runtime.State

internal fun showImageSaveMessage(
    imageSaveMessage: String?,
    currentOnShowMessage: State<(String) -> Unit>
) {
    // Reading the callback's value at call time uses the latest callback.
    imageSaveMessage?.let(currentOnShowMessage.value)
}
