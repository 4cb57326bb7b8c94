/*
 * Sets up the view model's conversation, creating one or resuming the existing one, and then
 * reports it as opened.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.core.data.analytics.Conversation
import tracking.trackEvent

internal suspend fun AncestryAnalyzerViewModel.initializeConversation() {
  // The id is read once into a local. The null branch writes through this.conversationId so that
  // later calls see the new id. The other branch cancels any message still in progress.
  when (val conversationId = conversationId) {
    null -> {
      this.conversationId = chatRepository.createAncestryAnalyzerConversation()
      analyticsRepository.notifyConversationOpened(this.conversationId!!, args.mode)
      analytics.trackEvent("chatView", Conversation(this.conversationId!!))
    }

    else -> {
      chatRepository.cancelInProgressMessage(conversationId)
      analyticsRepository.notifyConversationOpened(conversationId!!, args.mode)
      analytics.trackEvent("chatView", Conversation(conversationId!!))
    }
  }
}
