package ai.echo.feature.chat

import ai.echo.core.common.SwitchingFlowCollector
import ai.echo.core.data.analytics.ChatHistoryBlock
import ai.echo.core.data.analytics.ConversationBlock
import ai.echo.core.ui.component.MessageInput
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import tracking.trackEventWithPayload

public suspend fun ChatViewModel.startListening(speechType: MessageInput.SpeechType) {
    speechRecognizer.getState()
        .onStart {
            // Runs before the recognizer state is collected, so the UI shows listening first.
            messageInputState.update { state -> state.copy(isListening = true) }
            val viewModel = chatStateHelper.viewModel as ChatViewModel
            trackEventWithPayload(
                viewModel.analytics,
                "speechStart",
                arrayOf<Pair<String, Any>>("speechType" to speechType),
                listOf(
                    ConversationBlock(viewModel.currentConversationId()!!),
                    ChatHistoryBlock(viewModel.currentConversationId()!!)
                )
            )
        }
        .onCompletion {
            // Runs on normal end, error or cancellation, so all three flags are always cleared.
            messageInputState.update { state ->
                state.copy(isListening = false, isSpeaking = false, isProcessing = false)
            }
            val viewModel = chatStateHelper.viewModel as ChatViewModel
            trackEventWithPayload(
                viewModel.analytics,
                "speechEnd",
                arrayOf<Pair<String, Any>>("speechType" to speechType),
                listOf(
                    ConversationBlock(viewModel.currentConversationId()!!),
                    ChatHistoryBlock(viewModel.currentConversationId()!!)
                )
            )
        }
        .collect(SwitchingFlowCollector(1, this, speechType))
}
