/*
 * Runs a conversation-menu share as a callable: it closes the menu, marks sharing as in progress,
 * passes the conversation to the view model's share call with the app name, user label and footer
 * text, and logs a chatShare event tagged with the caller's source and the conversation id.
 */
package ai.echo.core.ui.component

import ai.echo.core.data.analytics.Conversation as ConversationContext
import androidx.compose.runtime.MutableState
import app.chat.model.Conversation
import events.trackEvent
import app.platform.AppNameProvider as ApplicationLabelProvider
import ai.echo.core.data.analytics.Analytics

internal class ShareChatAction(
    private val onDismiss: () -> Unit,
    private val viewModel: ConversationMenuViewModel,
    private val conversation: Conversation,
    private val applicationLabelProvider: ApplicationLabelProvider,
    private val userLabel: String,
    private val footerText: String,
    private val analytics: Analytics,
    private val source: String,
    private val isSharing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        // Set before onShare so anything observing this state sees sharing under way; nothing in
        // this class sets it back to false.
        isSharing.value = true
        val applicationLabel = applicationLabelProvider.getAppName()
        viewModel.onShare(
            conversation,
            applicationLabel,
            userLabel,
            footerText
        )
        analytics.trackEvent(
            name = "chatShare",
            params = arrayOf("from" to source),
            ConversationContext(conversation.id)
        )
    }
}
