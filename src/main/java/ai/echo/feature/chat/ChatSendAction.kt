/*
 * Runs one of two send flows, chosen by the constructor. Kind 0 gates ChatViewModel.onSendMessage
 * behind the daily message limit. When the bypass flag is false and exactly 0 messages remain, it
 * either calls the navigator with the message-limit route strings or blurs and clears the current
 * input. Kind 1 handles a send press. A blurred message dismisses the clarify card. Otherwise,
 * empty input with a last message not in progress runs the navigation action, while typed text or
 * an in-progress reply sets valueState to true. The generic fields are cast per kind.
 */
package ai.echo.feature.chat

import ai.echo.app.navigation.NavActionHandler
import ai.echo.app.navigation.NavigationAction
import ai.echo.core.ui.component.MessageInput
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import blur.BlurredMessage
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import logging.error
import app.chat.model.ChatMessage
import app.chat.model.RateLimits

public class ChatSendAction : Function0<Unit> {
   public val actionKind: Int;
   public val target: Any?;
   public val source: Any?;
   public val flagState: MutableState<Boolean>;
   public val valueState: MutableState<Any?>;
   /**
    * In kind 0, extra is a MutableState read as Boolean and sink is a MutableState<Boolean>. In
    * kind 1, extra is the message list and sink is the NavigationAction.
    */
   public val extra: Any?;
   public val sink: Any?;

   public constructor(
      navigator: NavActionHandler,
      viewModel: ChatViewModel,
      bypassLimitState: MutableState<Boolean>,
      rateLimitsState: MutableState<Any?>,
      messageLimitState: MutableState<Boolean>,
      messageLimitShownState: MutableState<Boolean>
   ) {
      actionKind = 0;
      target = navigator;
      source = viewModel;
      flagState = bypassLimitState;
      valueState = rateLimitsState;
      extra = messageLimitState;
      sink = messageLimitShownState;
   }

   public constructor(
      blurredMessage: BlurredMessage?,
      messageInput: MessageInput?,
      messages: List<*>?,
      navigationAction: NavigationAction,
      clarifyState: MutableState<Boolean>,
      pendingState: MutableState<Any?>
   ) {
      actionKind = 1;
      target = blurredMessage;
      source = messageInput;
      extra = messages;
      sink = navigationAction;
      flagState = clarifyState;
      valueState = pendingState;
   }

   @Suppress("UNCHECKED_CAST")
   override operator fun invoke() {
      when (actionKind) {
         0 -> {
            val booleanValue = flagState.value;
            val viewModel = source as ChatViewModel;
            // A true bypass flag skips every limit check and sends directly.
            if (!booleanValue) {
               val rateLimits = valueState.value as RateLimits?;
               if (rateLimits != null) {
                  val remaining = rateLimits.dailyMessagesRemaining;
                  // Only exactly 0 remaining blocks sending. Null remaining, or no rateLimits,
                  // sends. Example: 3 remaining sends, while 0 takes the limit branch.
                  if (remaining != null && remaining == 0) {
                     // When this state is true, the shown flag is set before the navigator call,
                     // so it already reads true while navigation runs.
                     if ((extra as MutableState<*>).value as Boolean) {
                        (sink as MutableState<Boolean>).value = true;
                        (target as NavActionHandler).invoke("ogMessageLimit", "messageLimit");
                     } else {
                        val input = viewModel.currentInput();
                        // Missing or blank input is only logged. Nothing is sent, blurred or
                        // cleared.
                        if (input != null && !input.text.isBlank()) {
                           viewModel.blurNServe.limitReached.value = true;
                           // The input is read before clearInput, so the blurred message still
                           // holds the typed text.
                           viewModel.clearInput(null);
                           // The previous value is replaced, not merged
                           viewModel.blurredMessage.update { BlurredMessage(input, true) };
                           // The coroutine the compiled code launched here (ChatViewModel\$onBlurryMessage\$2) is held by no file.
                        } else {
                           Logger.error("Message input is null or blank");
                        }
                     }
                  } else {
                     viewModel.onSendMessage();
                  }
               } else {
                  viewModel.onSendMessage();
               }
            } else {
               viewModel.onSendMessage();
            }
         }
         else -> {
            // Same decision as SendButtonClickAction, but the pending flag is written to
            // valueState.
            if ((target as BlurredMessage?) != null) {
               dismissClarifyCard(flagState, true);
            } else {
               val input = source as MessageInput?;
               val text = input?.text;
               // Only null or empty text counts as no input, and only then can the navigation
               // action run.
               if (input == null || text == null || text.length <= 0) {
                  val messages = extra as List<*>?;
                  val status: String?;
                  // Only the first element's status is checked. A null or empty list gives a null
                  // status, which allows navigation.
                  val lastMessage = messages?.firstOrNull() as ChatMessage?;
                  if (lastMessage != null) {
                     status = lastMessage.status.value;
                  } else {
                     status = null;
                  }
                  // Example: empty input with a first message whose status is not in_progress runs
                  // sink. Status in_progress sets valueState instead.
                  if (status != "in_progress") {
                     (sink as NavigationAction).invoke();
                  } else {
                     valueState.value = true;
                  }
               } else {
                  valueState.value = true;
               }
            }
         }
      }
   }
}
