/*
 * Watches a sheet's visibility and, on each change to visible, dismisses all notifications and
 * records an analytics event tagged with the conversation id.
 */
package ai.echo.feature.chat

import ai.echo.core.ui.component.SheetState
import ai.echo.core.data.analytics.Analytics
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import app.chat.model.Conversation

private suspend fun collectBottomSheetState(
    bottomSheetState: SheetState,
    analytics: Analytics,
    conversation: Conversation,
    currentOnDismissAllNotifications: State<() -> Unit>
) {
    // snapshotFlow emits only when visibility changes, and drop(1) skips the value seen when
    // collection starts, so an already open sheet triggers nothing.
    snapshotFlow { bottomSheetState.isVisible }
        .drop(1)
        .collect { isVisible ->
            if (isVisible) {
                // Reading the State at call time runs the latest callback, not one captured when
                // collection began.
                currentOnDismissAllNotifications.value()
                analytics.track("chart", "conversationUuid" to conversation.id)
            }
        }
}
