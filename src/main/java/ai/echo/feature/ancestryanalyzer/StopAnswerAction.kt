/*
 * Logs a stop event for the conversation, then cancels the message-sending job while leaving its
 * handle in place.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.core.data.analytics.AnalyticsEvent
import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message

internal fun AncestryAnalyzerViewModel.stopAnswer() {
  analytics.trackEventWithPayload(
    "stopAnswer",
    payload = listOf<AnalyticsEvent>(Conversation(conversationId!!), Message(conversationId!!))
  )
  sendMessageJob?.cancel()
}
