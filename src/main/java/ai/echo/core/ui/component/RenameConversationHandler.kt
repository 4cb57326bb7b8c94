/*
 * Handles a confirmed rename. It first hides the dialog by setting its visibility state to false,
 * then asks the view model to rename the conversation by id to the given title. Last, it tracks a
 * renameComplete event that carries the pane label, which may be null, under "from", along with
 * the conversation id.
 */
package ai.echo.core.ui.component

import ai.echo.core.data.analytics.Conversation as ConversationEventData
import app.ui.compose.ComposeHelpers
import app.chat.model.Conversation
import ai.echo.core.data.analytics.Analytics as AnalyticsTracker

class RenameConversationHandler(
    @JvmField val viewModel: ConversationMenuViewModel,
    @JvmField val conversation: Conversation,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val paneLabel: String?,
    @JvmField val renameDialogVisible: androidx.compose.runtime.c1_2<Boolean>,
) : Function1<String, Unit> {

    override fun invoke(title: String) {
        renameDialogVisible.value = false

        val conversation = this.conversation
        viewModel.onRenameConversation(conversation.id, title)

        val pairs = arrayOf(Pair("from", this.paneLabel))

        ComposeHelpers.trackEvent(this.analytics, "renameComplete", pairs, ConversationEventData(conversation.id))
    }
}
