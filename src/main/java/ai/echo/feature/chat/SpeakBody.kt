package ai.echo.feature.chat

import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import ai.echo.core.logger.LogLevel
import java.util.concurrent.CancellationException
import logging.Logger
import app.chat.model.ChatMessage
import app.ui.compose.ComposeHelpers

/**
 * Handles speaking a message through text-to-speech.
 * Sets the flag, logs the event for analytics,
 * and uses TextToSpeech to speak the message content.
 * Catches exceptions to prevent crashes and logs warnings.
 *
 * @param message The chat message to speak.
 */
internal suspend fun ChatViewModel.speakBody(message: ChatMessage) {
	isSpeakingFlow.value = true
	// Throws if there is no conversation id, before tracking and outside the try, so speech is
	// skipped.
	val conversationId = conversationId!!
	ComposeHelpers.trackEventWithPayload(
		analytics = analytics,
		name = "listenAnswer",
		params = emptyArray(),
		payloads = listOf(
			Conversation(conversationId),
			Message(conversationId)
		)
	)
	// Speech errors are logged and swallowed; cancellation is rethrown so the coroutine still
	// stops.
	try {
		textToSpeech.speak(message.content)
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		Logger.log(LogLevel.WARNING, e, null)
	}
}
