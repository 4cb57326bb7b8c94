/*
 * Callback that stores typed text as the view model's message input, marked as user-entered.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.ui.component.MessageInput.UpdatedBy
import ai.echo.core.ui.component.MessageInputValue

private class SetMessageInputAction(private val receiver: ImageGeneratorViewModel) : (String) -> Unit {
    override fun invoke(input: String) {
        // The current input's extra is kept, or is null if there is no current input.
        receiver.setMessageInput(MessageInputValue(input, UpdatedBy.USER, receiver.messageInput?.extra))
    }
}
