package ai.echo.feature.chat

import androidx.compose.runtime.MutableState

/**
 * The setter of the chat screen's locked-chat dialog flag (a delegated state), as the send-button
 * actions call it: [visible] true shows the dialog that stands in place of the tap's usual action.
 */
internal fun dismissClarifyCard(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}
