package ai.echo.feature.favorites

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * If user is PRO and a pending chatbot is set, start new chat with that chatbot. Always clear pending state.
 */
internal fun startPendingChatbot(
  isUserPro: State<Boolean>,
  pendingStartNewChatWithChatbot: MutableState<StartNewChatWithChatbot?>,
  currentStartNewChatWithChatbot: State<(String) -> Unit>
) {
  // Non-PRO users never start the pending chat; it is dropped rather than kept for later.
  if (isUserPro.value) {
    pendingStartNewChatWithChatbot.value?.chatbotId?.let { currentStartNewChatWithChatbot.value.invoke(it) }
  }
  // Cleared in every case, so one pending chatbot starts at most once.
  pendingStartNewChatWithChatbot.value = null
}
