package ai.echo.feature.home

import androidx.compose.runtime.saveable.listSaver

class ConversationRoute(val conversationId: String, val from: String?) {
    companion object {
        /**
         * Saves the route as a list and restores it, yielding null when
         * the id is missing.
         */
        val Saver = listSaver<ConversationRoute, String?>({ listOf(it.conversationId, it.from) }, { l -> l.getOrNull(0)?.let { ConversationRoute(it, l.getOrNull(1)) } })
    }
}
