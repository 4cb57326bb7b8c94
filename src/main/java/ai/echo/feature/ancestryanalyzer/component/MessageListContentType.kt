/*
 * Adapts a per-message content-type function into an index-based lookup, reading the message at
 * each position of items.
 */
package ai.echo.feature.ancestryanalyzer.component

import app.chat.model.ChatMessage

class MessageListContentType(
    private val contentType: (message: ChatMessage) -> Any?,
    private val items: List<ChatMessage>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
