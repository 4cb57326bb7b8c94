/*
 * Builds the bottom-sheet body from rate limits, conversation, messages and input. It derives the
 * expand and send flags, creates callback objects through the composer, and hands everything to
 * SendIconButton. Each callback object (permission result, hide, toggle, record, dictate) is
 * rebuilt only when a check on one of its captured inputs returns true, or when current.J()
 * returns the empty marker. Otherwise the earlier instance is reused. Record and dictate both use
 * RecordAudioPermissionAction with the same permission, scope and lifecycle owner, differing only
 * in the click callback and the final kind argument. The companion's
 * runOrRequestRecordAudioPermission either runs an action at once or calls permission.f() and
 * launches a follow-up coroutine.
 */
package ai.echo.feature.chat

import ai.echo.app.util.PermissionResultCallback
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.MessageInput
import ai.echo.core.ui.component.SendIconButton
import ai.echo.core.ui.component.SheetState
import ai.echo.core.ui.component.SpeechRecognitionState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat.model.ChatMessage
import app.chat.model.Conversation
import app.chat.model.RateLimits
import resources.R

public class ChatBottomSheetContent(
   public val rateLimits: RateLimits?,
   public val conversation: Conversation?,
   public val isExpandable: Boolean,
   public val messages: List<*>?,
   public val messageInput: MessageInput?,
   public val attachmentState: AttachmentState?,
   public val permissionHandler: f.a_2,
   public val windowInsets: androidx.compose.foundation.layout.t0_2,
   public val speechState: SpeechRecognitionState,
   public val onTextChange: (String) -> Unit,
   public val scope: CoroutineScope,
   public val sheetState: SheetState,
   public val onDismissRequest: () -> Unit,
   public val onDismissed: () -> Unit,
   public val isRecording: Boolean,
   public val onRecordClick: () -> Unit,
   public val onStopRecording: () -> Unit,
   public val onDictateClick: () -> Unit,
   public val onSendClick: () -> Unit,
   public val onRemoveAttachment: () -> Unit,
   public val onSuggestionSelected: (Any?) -> Unit,
   public val onRetry: () -> Unit,
   public val permissionDeniedState: MutableState<Any?>,
) : Function3<androidx.compose.foundation.layout.u_2, androidx.compose.runtime.j_2, Int, Unit> {

   @Suppress("UNCHECKED_CAST")
   override operator fun invoke(sheetScope: androidx.compose.foundation.layout.u_2, composer: androidx.compose.runtime.j_2, changed: Int) {
      // The body is skipped only when bit 0x10 of changed is set, bit 0x01 is clear, and
      // composer.A() returns true. In that case only composer.N() runs.
      if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.n).A()) {
         composer.N();
      } else {
         val rateLimits = this.rateLimits;
         val remaining = rateLimits?.dailyMessagesRemaining;
         // Only an explicit 0 counts as reached. A null count or null rateLimits leaves the limit
         // unreached.
         val limitReached = remaining != null && remaining == 0;
         val conversation = this.conversation;
         val blocked = conversation != null && conversation.isBlocked;
         // Worked cases: expandable with 0 messages left gives false. Not expandable with 0 left
         // gives true. A blocked conversation gives false in every case.
         val canExpand = (!this.isExpandable || !limitReached) && !blocked;
         val messages = this.messages;
         // The element returned by d0_2.Q is cast to ChatMessage?. A null list gives no message,
         // so status is null and inProgress is false.
         val lastMessage = if (messages != null) kotlin.collections.d0_2.Q(messages) as ChatMessage? else null;
         val status: String? = if (lastMessage != null) lastMessage.status else null;
         // Only the exact string in_progress blocks sending. Any other status, or null, allows it.
         val inProgress = status == "in_progress";
         val input = this.messageInput;
         val canSend: Boolean;
         // canSend needs all three: non-blank text, no in-progress message, and either no
         // attachment state or one with a preview. Example: text hi with an attachment state whose
         // preview is null gives false.
         if (input != null) {
            val text = input.text;
            if (text != null && !text.isBlank() && !inProgress) {
               val attachmentState = this.attachmentState;
               canSend = attachmentState == null || attachmentState.preview != null;
            } else {
               canSend = false;
            }
         } else {
            canSend = false;
         }

         val current = composer as androidx.compose.runtime.n;
         current.T(-661793572);
         val permissionHandler = this.permissionHandler;
         val handlerChanged = current.f(permissionHandler);
         var resultCallback = current.J();
         val empty = androidx.compose.runtime.i_2.a;
         // Rebuilt when permissionHandler changes, so the permission result callback always
         // targets the current handler.
         if (handlerChanged || resultCallback === empty) {
            resultCallback = PermissionResultCallback(permissionHandler, 1);
            current.d0(resultCallback);
         }
         val onPermissionResult = resultCallback as (Boolean) -> Unit;
         current.p(false);
         // The RECORD_AUDIO permission object is created with the memoized result callback. Both
         // the record and dictate actions capture it, and both include it in their change checks.
         val permission: o8.b_2 = coil3.network.g.q0("android.permission.RECORD_AUDIO", onPermissionResult, current);
         val lifecycleOwner = current.k(androidx.lifecycle.compose.b_2.a) as LifecycleOwner;
         val placeholder: String = ei.a_2.b0(R.string.chat_input_placeholder, current);
         val paddingValues = androidx.compose.foundation.layout.b_2.f(windowInsets, current);
         val fill = androidx.compose.foundation.layout.j1_2.c;

         current.T(-661763009);
         val scope = this.scope;
         val scopeChanged = current.h(scope);
         val sheetState = this.sheetState;
         val sheetChanged = scopeChanged or current.f(sheetState);
         val onDismissRequest = this.onDismissRequest;
         val dismissRequestChanged = sheetChanged or current.f(onDismissRequest);
         val onDismissed = this.onDismissed;
         // The hide action captures four inputs. A change in scope, sheetState, onDismissRequest
         // or onDismissed therefore forces a new SheetHideAction.
         val hideInputsChanged = dismissRequestChanged or current.f(onDismissed);
         var hideAction = current.J();
         if (hideInputsChanged || hideAction === empty) {
            hideAction = SheetHideAction(scope, onDismissRequest, onDismissed, sheetState);
            current.d0(hideAction);
         }
         val onHide = hideAction as () -> Unit;
         current.p(false);

         current.T(-661754613);
         val toggleInputsChanged = current.h(scope) or current.f(sheetState);
         var toggleAction = current.J();
         if (toggleInputsChanged || toggleAction === empty) {
            // Only scope and sheetState are checked because those are the only captured values
            // besides the constant kind 0.
            toggleAction = SheetToggleAction(0, scope, sheetState);
            current.d0(toggleAction);
         }
         val onToggle = toggleAction as () -> Unit;
         current.p(false);

         current.T(-661747141);
         // This check list must match the values captured below. Leaving one out would keep
         // reusing an action that holds an old callback, permission or handler.
         val recordInputsChanged = current.f(permission) or current.h(scope) or current.h(lifecycleOwner) or
            current.f(permissionHandler) or current.f(onRecordClick);
         var recordAction = current.J();
         if (recordInputsChanged || recordAction === empty) {
            // The final argument 0 marks the record variant. The dictate group below passes 1
            // together with onDictateClick.
            recordAction = RecordAudioPermissionAction(onRecordClick, permission, this.scope, lifecycleOwner, this.permissionHandler, permissionDeniedState, 0);
            current.d0(recordAction);
         }
         val onRecord = recordAction as () -> Unit;
         current.p(false);

         current.T(-661744166);
         val permissionChanged = current.f(permission);
         // Same inputs as the record group, with onDictateClick in place of onRecordClick. The
         // checks are split across variables but OR-ed together in the same way.
         val dictateBaseChanged = current.h(scope) or permissionChanged or current.h(lifecycleOwner);
         val dictateInputsChanged = current.f(permissionHandler) or dictateBaseChanged or current.f(onDictateClick);
         var dictateAction = current.J();
         if (dictateInputsChanged || dictateAction === empty) {
            val action = RecordAudioPermissionAction(onDictateClick, permission, this.scope, lifecycleOwner, this.permissionHandler, permissionDeniedState, 1);
            current.d0(action);
            dictateAction = action;
         }
         val onDictate = dictateAction as () -> Unit;
         current.p(false);

         val onDismissRequestAgain = this.onDismissRequest;
         // onDismissRequest is passed for two separate parameters. The trailing integers are fixed
         // values.
         SendIconButton(
            this.messageInput,
            speechState,
            placeholder,
            onTextChange,
            canSend,
            onHide,
            isRecording,
            canExpand,
            this.isExpandable,
            onToggle,
            onRecord,
            onStopRecording,
            onDictate,
            onSendClick,
            fill,
            onDismissed,
            paddingValues,
            0,
            attachmentState,
            onRemoveAttachment,
            onSuggestionSelected,
            onRetry,
            onDismissRequestAgain,
            onDismissRequestAgain,
            current,
            12582912,
            24576,
            131072
         );
      }
   }

   public companion object {
      @JvmStatic
      public fun runOrRequestRecordAudioPermission(
         permission: o8.b_2,
         scope: CoroutineScope,
         lifecycleOwner: LifecycleOwner,
         permissionHandler: f.a_2,
         permissionDeniedState: MutableState<Any?>,
         action: () -> Unit
      ) {
         // When the check on permission.a() passes, the action runs immediately and the function
         // returns.
         if (com.google.android.gms.internal.play_billing.o.g0(permission.a())) {
            action.invoke();
            return;
         }
         // Otherwise permission.f() is called first. A coroutine is then launched with the
         // lifecycle owner, handler and denied state. The action is not invoked on this path.
         permission.f();
         scope.launch(
            block = `ChatScreenKt$ChatScreen$10$runOrRequestRecordAudioPermission$1`(lifecycleOwner, permissionHandler, permissionDeniedState, null)
         );
      }
   }
}
