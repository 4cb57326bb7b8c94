/*
 * Adapts a per-chatbot content-type function into an index-based one by looking up items[index].
 */
package ai.echo.feature.home

import app.chat.model.Chatbot

private class FavoritesContentTypeAt(
    private val contentType: (Chatbot) -> Any?,
    private val items: List<Chatbot>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
