/*
 * Logs a renameView analytics event with the caller's source under key from and the conversation's
 * id, wrapped in the analytics-layer Conversation type.
 */
package ai.echo.core.ui.component

import events.trackEvent
import app.chat.model.Conversation
import ai.echo.core.data.analytics.Analytics

internal fun trackRenameView(
    analytics: Analytics,
    source: String,
    conversation: Conversation
) {
    analytics.trackEvent(
        "renameView",
        arrayOf("from" to source),
        ai.echo.core.data.analytics.Conversation(conversation.id),
    )
}
