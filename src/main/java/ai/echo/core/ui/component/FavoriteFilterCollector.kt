/*
 * Forwards, for each favorites value from upstream, whether one chatbot id is among them.
 */
package ai.echo.core.ui.component

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector behind [StringFilterFlow]: for each value of the favorites from upstream (the ids,
 * or the favorite instants keyed by id) it passes on whether [chatbotId] is among them (null when
 * there is no id), the same as `favorites.map { favorites -> chatbotId?.let { it in favorites } }`.
 */
class FavoriteFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val chatbotId: String?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is neither a Map nor a Collection fails this cast and throws. For favorites
        // {"a","b"} and id "b", the result is true.
        val favorites = if (value is Map<*, *>) value.keys else value as Collection<*>
        downstream.emit(chatbotId?.let { it in favorites })
    }
}
