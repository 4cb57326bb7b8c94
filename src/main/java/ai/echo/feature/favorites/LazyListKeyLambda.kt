package ai.echo.feature.favorites

import ai.echo.core.chatapi.ChatApiBlocks
import app.chat.model.Chatbot

/**
 * Maps an item index to the key of the item at that index.
 */
internal class LazyListKeyLambda(
    private val key: ChatApiBlocks,
    private val items: List<Chatbot>,
) : Function1<Any?, Any?> {
    /**
     * The argument must be a Number holding a valid index into items; anything else throws.
     */
    override fun invoke(item: Any?): Any? {
        return key.invoke(items[(item as Number).toInt()])
    }
}
