/*
 * Turns a per-message key function into an index-based key provider, taking each key from the
 * message at that position.
 */
package ai.echo.feature.ancestryanalyzer.component

import app.chat.model.ChatMessage

class MessageListItemKey(
    private val key: (message: ChatMessage) -> Any,
    private val items: List<ChatMessage>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
