package ai.echo.feature.favorites

import app.chat.model.Chatbot

/**
 * Maps an item index to the content type of the item at that index.
 */
internal class GridContentTypeLambdaA(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Chatbot>,
) : Function1<Any?, Any?> {
    /**
     * The argument must be a Number holding a valid index into items; anything else throws.
     */
    override fun invoke(item: Any?): Any? {
        return contentType.invoke(items[(item as Number).toInt()])
    }
}
