/*
 * Prepares the chat on open by reusing or creating the conversation, reporting it opened, then
 * tracking a chatView event.
 */
package ai.echo.feature.chat

import ai.echo.core.data.analytics.Conversation
import app.ui.compose.ComposeHelpers

// Type: ai.echo.feature.chat.ChatViewModelInitializer
internal class ChatViewModelInitializer(
    val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        // An existing conversation has its in-progress message cancelled, and otherwise a new one
        // is created, so conversationId is set for the calls below.
        if (viewModel.conversationId != null) {
            viewModel.chatRepository.cancelInProgressMessage(viewModel.conversationId!!)
        } else {
            viewModel.conversationId = viewModel.chatRepository.createConversation(viewModel.navArgs.chatbotId)
        }
        viewModel.analyticsRepository.notifyConversationOpened(viewModel.conversationId!!, viewModel.navArgs.from)
        // The event reads the view model held by chatStateHelper, whose conversationId must be
        // non-null here.
        val trackedViewModel = viewModel.chatStateHelper.viewModel
        ComposeHelpers.trackEvent(trackedViewModel.analytics, "chatView", emptyArray(), Conversation(trackedViewModel.conversationId!!))
    }
}
