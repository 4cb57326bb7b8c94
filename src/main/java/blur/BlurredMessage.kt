/*
 * Pairs a held-back message with its lock flag, and gives each chat a flow that its observers
 * watch for the daily limit.
 */
package blur

import ai.echo.core.ui.component.MessageInput
import kotlinx.coroutines.flow.MutableStateFlow

// The message a user without pro sent once the daily limit was spent (ChatSendAction): kept back,
// shown with a blurred answer, and locking the chat until the user unlocks it (the paywall).

data class BlurredMessage(val input: MessageInput, val isLocked: Boolean)

/** Whether the daily limit was reached in this chat and a message was blurred. */
class BlurNServe {
    /**
     * Starts false; a StateFlow emits nothing when it is set to the value it already holds.
     */
    val limitReached = MutableStateFlow(false)
}
