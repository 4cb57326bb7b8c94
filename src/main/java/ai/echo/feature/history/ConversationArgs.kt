/*
 * Holds a conversation id and an optional title, and lets Compose save and restore them as a
 * two-item list.
 */
package ai.echo.feature.history

import androidx.compose.runtime.saveable.Saver

class ConversationArgs(
    val conversationId: String, val title: String?
) {
    companion object {
        val saver: Saver<ConversationArgs, List<Any?>> =
            Saver(save = { listOf(it.conversationId, it.title) },
                restore = { ConversationArgs(it[0] as String, it[1] as String?) })
    }
}
