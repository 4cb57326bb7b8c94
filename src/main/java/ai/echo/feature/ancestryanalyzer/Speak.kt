/*
 * Reads a chat message aloud after setting isSpeaking and tracking a listenAnswer event.
 * Cancellation is rethrown and other speech failures are only logged.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.core.logger.LogLevel
import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import logging.Logger
import app.chat.model.ChatMessage
import tracking.trackEvent
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun AncestryAnalyzerViewModel.speak(message: ChatMessage) {
  isSpeaking.value = true
  // Both taxonomy items come from the conversation id, so a null id throws here before speech
  // starts.
  analytics.trackEvent(
    eventId = "listenAnswer",
    taxonomyItems = listOf(Conversation(conversationId!!), Message(conversationId!!)),
  )
  try {
    textToSpeech.speak(message.content)
  } catch (exception: CancellationException) {
    throw exception
  } catch (exception: Exception) {
    Logger.log(LogLevel.WARNING, exception, null)
  }
}
