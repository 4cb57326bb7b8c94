/*
 * Discards a pending image attachment by logging the cancel with its type, stopping image setup,
 * and clearing the attachment.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.core.data.analytics.AnalyticsEvent
import ai.echo.core.data.analytics.Conversation
import ai.echo.core.data.analytics.Message

internal fun AncestryAnalyzerViewModel.cancelVisionImage() {
  // conversationId must already be set, or !! throws.
  analytics.trackEventWithPayload(
    "visionImageCancel",
    "visionType" to attachmentState?.type,
    payload = listOf<AnalyticsEvent>(Conversation(conversationId!!), Message(conversationId!!))
  )
  initJob?.cancel()
  initJob = null
  attachmentState = null
}
