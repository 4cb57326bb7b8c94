/*
 * Speaks a chat message on the response job, replacing any earlier response, and resets speaking
 * state and logs a stop event when that job ends.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.core.data.analytics.AnalyticsEvent
import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatMessage
import kotlinx.coroutines.launch

internal fun AncestryAnalyzerViewModel.speakMessage(message: ChatMessage) {
  // Cancel any previous response job so only this one holds responseJob.
  responseJob?.cancel()
  responseJob = null
  responseJob = viewModelScope.launch { speak(message) }
      .apply {
        // Speech is over once the job completes, whether finished or cancelled
        invokeOnCompletion {
          isSpeaking.value = false
          analytics.trackEventWithPayload(
            "stopListen",
            payload = listOf<AnalyticsEvent>(Conversation(conversationId!!), Message(conversationId!!))
          )
        }
      }
}
