/*
 * Clears the in-progress flag, hands the text to the share handler, then calls l with null on the
 * view model's mutableState.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.MutableState
import share.ShareHandler
import ai.echo.core.ui.component.ChatbotsViewModel as PaywallViewModel
import kotlinx.coroutines.flow.l

/**
 * 打开此会话内容的共享视图
 */
internal fun shareConversation(
    shareHandler: ShareHandler,
    shareState: String,
    viewModel: PaywallViewModel,
    shareInProgressState: MutableState<Boolean>
) {
    shareInProgressState.value = false
    shareHandler.share(text = shareState)
    viewModel.mutableState.l(null)
}
