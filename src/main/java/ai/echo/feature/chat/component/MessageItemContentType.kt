/*
 * Function object that returns the role of items[index]; an index outside items throws.
 */
package ai.echo.feature.chat.component

import app.chat.model.ChatMessage
import app.chat.model.Role

internal class MessageItemContentType(private val items: List<ChatMessage>) : (Int) -> Role {
    override fun invoke(index: Int): Role = items[index].role
}
