/*
 * Acts as a one-argument function whose behavior is fixed by the mode: one branch returns a
 * disposable handle around the view model, and the other clears the initial-suggestions flag and
 * logs a stopListen analytics event for the current conversation.
 */
package ai.echo.feature.chat

import ai.echo.core.data.analytics.ChatHistoryBlock
import ai.echo.core.data.analytics.ConversationBlock
import ai.echo.feature.ancestryanalyzer.DisposableEffectHandle
import tracking.trackEventWithPayload

// Mode 0 builds the DisposableEffect result; any other mode handles the end of listening.
public class ChatEffectHandler(
    public val chatViewModel: ChatViewModel,
    public val mode: Int
) : (Any?) -> Any? {
    /**
     * The event argument is unused, and the result is Unit in every branch but mode 0.
     */
    public override fun invoke(event: Any?): Any? {
        when (mode) {
            0 -> return DisposableEffectHandle(1, chatViewModel)
            else -> {
                chatViewModel.initialSuggestionsFlag.value = false
                val viewModel = chatViewModel.chatStateHelper.viewModel as ChatViewModel
                // Both blocks read currentConversationId() with !!, so a conversation must be
                // current here.
                trackEventWithPayload(
                    viewModel.analytics,
                    "stopListen",
                    emptyArray<Pair<String, Any>>(),
                    listOf(
                        ConversationBlock(viewModel.currentConversationId()!!),
                        ChatHistoryBlock(viewModel.currentConversationId()!!)
                    )
                )
                return Unit
            }
        }
    }
}
