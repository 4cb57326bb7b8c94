/*
 * Callback that starts speech listening in single-tap mode on the view model.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.ui.component.MessageInput.SpeechType

private class StartTapSpeechListening(private val receiver: ImageGeneratorViewModel) : () -> Unit {
    override fun invoke() =
        receiver.startListening(speechType = SpeechType.TAP)
}
