/*
 * Handles one callback value in one of two modes, set by the constructor. Kind 0 launches
 * onShareImageBody for an Attachment in viewModelScope. It ignores the request while the job held
 * in viewModel.imageSaveJob is still active. Kind 1 takes a Boolean result and, when true, saves
 * and then clears any attachment held in the pending state.
 */
package ai.echo.feature.chat

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.chat.model.Attachment

public class ShareImageHandler : Function1<Any?, Unit> {
   public val actionKind: Int;
   public val viewModel: ChatViewModel;
   public val extra: Any?;

   public constructor(viewModel: ChatViewModel, text: String) {
      actionKind = 0;
      this.viewModel = viewModel;
      extra = text;
   }

   public constructor(pendingAttachmentState: MutableState<Any?>, viewModel: ChatViewModel) {
      actionKind = 1;
      extra = pendingAttachmentState;
      this.viewModel = viewModel;
   }

   @Suppress("UNCHECKED_CAST")
   override operator fun invoke(value: Any?) {
      when (actionKind) {
         0 -> {
            val attachment = value as Attachment;
            val viewModel = this.viewModel;
            val text = extra as String;
            val existing: Job? = viewModel.imageSaveJob;
            // A share arriving while the job is active is dropped, not queued. A finished or
            // absent job lets a new one start and replace the field.
            if (existing == null || !existing.isActive) {
               viewModel.imageSaveJob = viewModel.viewModelScope.launch(
                  block = { viewModel.onShareImageBody(attachment, text) }
               );
            }
         }
         else -> {
            if (value as Boolean) {
               val pendingState = extra as MutableState<Any?>;
               val attachment = pendingState.value as Attachment?;
               if (attachment != null) {
                  this.viewModel.saveAttachment(attachment);
                  // Cleared only after saving. A false result skips this branch and leaves the
                  // attachment in place.
                  pendingState.value = null;
               }
            }
         }
      }
   }
}
