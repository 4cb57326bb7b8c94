/*
 * Reuses an existing conversation by cancelling its in-progress message, or creates a new
 * image-generator conversation. It then reports the opened conversation, with the destination's
 * origin, to both analytics channels.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.data.analytics.Conversation
import analytics.trackEvent

internal suspend fun ImageGeneratorViewModel.initConversation() {
    if (conversationId != null) {
        chatRepository.cancelInProgressMessage(conversationId!!)
    } else {
        conversationId = chatRepository.createImageGeneratorConversation()
    }
    analyticsRepository.notifyConversationOpened(conversationId!!, destination.from)
    analytics.trackEvent(
        "chatView",
        Conversation(conversationId!!)
    )
}
