package ai.echo.feature.imagegenerator

import ai.echo.core.common.SwitchingFlowCollector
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
        .listen()
        .onStart {
            speechState.update { it.copy(isListening = true) }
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
            speechState.update {
                it.copy(
                    isListening = false,
                    isSpeaking = false
                )
            }
            analytics.trackEvent(
                "speechEnd",
                "speechType" to speechType,
                listOf(
                    Conversation(conversationId!!),
                    Message(conversationId!!)
                )
            )
        }
        .collect(SwitchingFlowCollector(3, this, speechType))
}
