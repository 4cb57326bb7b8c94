/*
 * Runs speech recognition for the given speech type and mirrors its progress into speechState and
 * the message input. At start and on error, it updates the state and sends one analytics event.
 * Each recognition update replaces the whole input with the joined results.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.ui.component.SpeechRecognitionState
import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import ai.echo.core.ui.component.MessageInput
import analytics.trackEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

internal suspend fun ImageGeneratorViewModel.startListening(
    speechType: MessageInput.SpeechType
) {
    speechRecognizer
        .startListening()
        .onStart {
            // Keeps the previous availability and sets the other fields to their starting values.
            speechState.update { SpeechRecognitionState(it.isAvailable, true, true, false) }
            analytics.trackEvent(
                "speechStart",
                "speechType" to speechType,
                listOf(
                    Conversation(conversationId!!),
                    Message(conversationId!!)
                )
            )
        }
        .catch {
            // Errors from the recognizer flow or onStart stop here after the state is reset, so
            // the caller returns normally; speechEnd is sent only from this branch.
            speechState.update { SpeechRecognitionState(0, it.isAvailable) }
            analytics.trackEvent(
                "speechEnd",
                "speechType" to speechType,
                listOf(
                    Conversation(conversationId!!),
                    Message(conversationId!!)
                )
            )
        }
        .collect { state ->
            speechState.update { SpeechRecognitionState(it.isAvailable, true, true, state.isSpeaking) }
            // Results are joined with no separator, so "a" and "b" become "ab". The SYSTEM mark
            // keeps isSendable from treating this as typing.
            setMessageInput(MessageInput(state.results.joinToString(""), MessageInput.UpdatedBy.SYSTEM, speechType))
        }
}
