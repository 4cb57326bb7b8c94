/*
 * Gives a lazy list the content type of the entry at an index, by applying the content-type
 * function to that conversation.
 */
package ai.echo.feature.history

import app.chat.model.Conversation

class HistoryConversationsItemContentType(
    private val contentType: (Conversation) -> Any,
    private val items: List<Conversation>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
