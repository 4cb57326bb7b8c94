/*
 * Gives a lazy list the key at an index by applying the key function to the conversation there.
 */
package ai.echo.feature.history

import app.chat.model.Conversation

class HistoryConversationsItemKey(
    private val key: (Conversation) -> Any,
    private val items: List<Conversation>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
