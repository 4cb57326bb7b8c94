/*
 * Runs speech recognition as one flow collection. On start, the state is marked listening and
 * speechStart is logged. Each recognizer update refreshes the speech state and replaces the input
 * text. When the flow ends, fails or is cancelled, the state is reset and speechEnd is logged.
 */
package ai.echo.feature.chat

import ai.echo.core.data.analytics.Message as ChatHistoryBlock
import ai.echo.core.data.analytics.Conversation as ConversationBlock
import ai.echo.core.ui.component.SpeechRecognitionState
import ai.echo.core.ui.component.MessageInput
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.ui.compose.ComposeHelpers.trackEventWithPayload

/**
 * Suspends the caller until the recognizer flow ends, and the given speech type goes into both
 * events and every input update.
 */
public suspend fun ChatViewModel.startListening(speechType: MessageInput.SpeechType) {
    speechRecognizer.startListening()
        .onStart {
            speechRecognitionFlow.update { state -> SpeechRecognitionState(state.isAvailable, true, false, false) }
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
            // onCompletion runs on normal end, error or cancellation alike, so listening is
            // switched off however recognition stops.
            speechRecognitionFlow.update { state ->
                SpeechRecognitionState(0, state.isAvailable)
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
        .collect { state ->
            // Each recognizer state shows in the input: whether it listens and hears speech, and
            // the words recognized so far as the input's text.
            speechRecognitionFlow.update { SpeechRecognitionState(it.isAvailable, true, state.isReadyForSpeech, state.isSpeaking) }
            // Results are joined with no separator, so ["hel", "lo"] becomes "hello", and the
            // input is marked as updated by SYSTEM.
            clearInput(MessageInput(state.results.joinToString(""), MessageInput.UpdatedBy.SYSTEM, speechType))
        }
}
