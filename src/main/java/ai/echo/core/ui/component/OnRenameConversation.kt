/*
 * Writes the new title for the conversation id directly through the repository's conversation DAO.
 */
package ai.echo.core.ui.component

suspend fun ConversationMenuViewModel.onRenameConversation(id: String, title: String) {
    chatRepository.conversationDao.updateTitle(id, title)
}
