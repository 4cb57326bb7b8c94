/*
 * Handles a send-button click. Both actionKind branches of invoke run identical steps. A blurred
 * message dismisses the clarify card. Otherwise, empty input with a last message not in progress
 * calls onSend, while typed text or an in-progress reply sets pendingState to true. The secondary
 * constructor only reorders its arguments so actionKind comes last.
 */
package ai.echo.feature.chat

import ai.echo.core.ui.component.MessageInput
import androidx.compose.runtime.MutableState
import blur.BlurredMessage
import app.chat.model.ChatMessage

public class SendButtonClickAction(
   public val actionKind: Int,
   public val blurredMessage: BlurredMessage?,
   public val messageInput: MessageInput?,
   public val messages: List<*>?,
   public val onSend: () -> Unit,
   public val clarifyState: MutableState<Boolean>,
   public val pendingState: MutableState<Boolean>
) : Function0<Unit> {

   public constructor(
      blurredMessage: BlurredMessage?,
      messageInput: MessageInput?,
      messages: List<*>?,
      onSend: () -> Unit,
      clarifyState: MutableState<Boolean>,
      pendingState: MutableState<Boolean>,
      actionKind: Int
   ) : this(actionKind, blurredMessage, messageInput, messages, onSend, clarifyState, pendingState)

   override operator fun invoke() {
      when (actionKind) {
         0 -> {
            if (this.blurredMessage != null) {
               // A non-null blurred message takes priority even when input text exists.
               dismissClarifyCard(clarifyState, true);
            } else {
               val input = this.messageInput;
               val text = input?.text;
               // Only length is checked, so whitespace-only text counts as input. It skips onSend
               // and sets pendingState.
               if (input == null || text == null || text.length <= 0) {
                  val messages = this.messages;
                  val lastMessage = messages?.firstOrNull() as ChatMessage?;
                  // Status comes from the first element of messages. A null or empty list gives
                  // null, which is not in_progress, so onSend runs.
                  val status: String? = if (lastMessage != null) lastMessage.status.value else null;
                  if (status != "in_progress") {
                     this.onSend.invoke();
                  } else {
                     pendingState.value = true;
                  }
               } else {
                  pendingState.value = true;
               }
            }
         }
         else -> {
            // Identical to the kind 0 branch above.
            if (this.blurredMessage != null) {
               dismissClarifyCard(clarifyState, true);
            } else {
               val input = this.messageInput;
               val text = input?.text;
               if (input == null || text == null || text.length <= 0) {
                  val messages = this.messages;
                  val lastMessage = messages?.firstOrNull() as ChatMessage?;
                  val status: String? = if (lastMessage != null) lastMessage.status.value else null;
                  if (status != "in_progress") {
                     this.onSend.invoke();
                  } else {
                     pendingState.value = true;
                  }
               } else {
                  pendingState.value = true;
               }
            }
         }
      }
   }
}
