/*
 * Sends a message deferred earlier only if the user is pro, then clears the pending flag either
 * way.
 */
package ai.echo.feature.ancestryanalyzer

import androidx.compose.runtime.MutableState

internal suspend fun sendPendingMessageEffect(
  viewModel: AncestryAnalyzerViewModel,
  pendingSendMessage: MutableState<Boolean>,
  isUserPro: Boolean
) {
  if (isUserPro && pendingSendMessage.value) {
    viewModel.sendMessage()
  }
  pendingSendMessage.value = false
}
