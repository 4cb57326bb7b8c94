package ai.echo.feature.home

import androidx.compose.runtime.saveable.listSaver

class ChatbotRoute(val chatbotId: String, val from: String) {
    companion object {
        /**
         * Restores only when both the id and the source are present.
         */
        val Saver = listSaver<ChatbotRoute, String?>({ listOf(it.chatbotId, it.from) }, { l -> l[0]?.let { id -> l[1]?.let { ChatbotRoute(id, it) } } })
    }
}
