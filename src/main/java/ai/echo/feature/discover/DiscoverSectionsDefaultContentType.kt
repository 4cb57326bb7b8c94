/*
 * Applies the function to the chatbot at a position and returns its content type, which may be
 * null.
 */
package ai.echo.feature.discover

import app.chat.model.Chatbot

public class DiscoverSectionsDefaultContentType(
    private val contentType: (Chatbot) -> Any?,
    private val items: List<Chatbot>
) : (Int) -> Any? {

    override fun invoke(position: Int): Any? {
        val item = items[position]
        return contentType.invoke(item)
    }
}
