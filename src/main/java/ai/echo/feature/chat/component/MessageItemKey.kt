/*
 * Function object that passes an index and items[index] to key and returns whatever key returns.
 */
package ai.echo.feature.chat.component

import app.chat.model.ChatMessage

internal class MessageItemKey(
    private val key: (index: Int, item: ChatMessage) -> Any,
    private val items: List<ChatMessage>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
