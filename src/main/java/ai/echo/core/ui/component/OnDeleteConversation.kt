/*
 * Forwards the conversation id to chatRepository.deleteConversation, suspending until it returns.
 */
package ai.echo.core.ui.component

suspend fun ConversationMenuViewModel.onDeleteConversation(id: String) {
    chatRepository.deleteConversation(id)
}
