/*
 * Sends a pending new-chat request to the start action that matches its chatbot kind, and passes
 * discover-section syncing on to the view model.
 */
package ai.echo.feature.discover

import extensions.isAncestryAnalyzerChatbot
import extensions.isImageGeneratorChatbot
import app.chat.model.Chatbot

// Starts the pending chat for pro users and clears the pending request in any case.
private fun handlePendingStartNewChat(
    isUserPro: Boolean,
    pendingStartNewChatWithChatbot: StartNewChatWithChatbot?,
    currentStartNewImageGeneratorChat: () -> Unit,
    currentStartNewAncestryAnalyzerChat: () -> Unit,
    currentStartNewChatWithChatbot: (String) -> Unit,
    onClear: () -> Unit,
) {
    if (isUserPro) {
        val pendingChatbot = pendingStartNewChatWithChatbot?.chatbotId
        if (pendingChatbot != null) {
            when {
                // The image generator is checked before the ancestry analyzer, and any other id
                // opens a regular chat with that id.
                Chatbot.isImageGeneratorChatbot(pendingChatbot) -> currentStartNewImageGeneratorChat()
                Chatbot.isAncestryAnalyzerChatbot(pendingChatbot) -> currentStartNewAncestryAnalyzerChat()
                else -> currentStartNewChatWithChatbot(pendingChatbot)
            }
        }
    }
    // This runs even for non-pro users or when no request is pending, so a blocked request is
    // dropped, not kept for later.
    onClear()
}

private fun launchSyncDiscoverSections(viewModel: DiscoverViewModel) {
    viewModel.syncDiscoverSections()
}
