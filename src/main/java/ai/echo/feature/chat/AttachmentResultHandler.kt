/*
 * Handles one callback value in one of two modes, fixed by which constructor built the object. The
 * permission constructor sets actionKind 0. An incoming Attachment is then either saved through
 * ChatViewModel.saveAttachment, or left in the pending-attachment state while the given permission
 * is requested. The other constructor sets actionKind 1. An incoming Int then runs the result
 * callback, queues a snackbar with the message, and opens the configured store URL when the value
 * is 5. The six generic fields mean different things in each mode, and invoke casts them back
 * according to actionKind.
 */
package ai.echo.feature.chat

import android.os.Build
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import ai.echo.config.EchoAppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import app.chat.model.Attachment
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
public class AttachmentResultHandler : Function1<Any?, Unit> {
   /**
    * 0 selects the attachment and permission branch of invoke. Any other value selects the result
    * and snackbar branch, and only 1 is ever assigned.
    */
   public val actionKind: Int;
   /**
    * Typed Any? because each constructor stores a different type in the same field. Invoke casts
    * by actionKind, so a field read under the wrong kind throws ClassCastException.
    */
   public val trigger: Any?;
   public val scope: CoroutineScope;
   public val handler: Any?;
   public val stateHolder: Any?;
   public val host: Any?;
   public val payload: Any?;

   public constructor(
      onResult: () -> Unit,
      scope: CoroutineScope,
      uriHandler: androidx.compose.ui.platform.g2_2,
      config: EchoAppConfig,
      snackbarHostState: SnackbarHostState,
      message: String
   ) {
      actionKind = 1;
      trigger = onResult;
      this.scope = scope;
      handler = uriHandler;
      stateHolder = config;
      host = snackbarHostState;
      payload = message;
   }

   public constructor(
      permission: PermissionState,
      scope: oi.c_2,
      viewModel: ChatViewModel,
      pendingAttachmentState: MutableState<Any?>,
      lifecycleOwner: LifecycleOwner,
      permissionDialogState: MutableState<Any?>
   ) {
      actionKind = 0;
      trigger = permission;
      this.scope = scope;
      handler = viewModel;
      stateHolder = pendingAttachmentState;
      // In this mode payload receives the lifecycle owner and host receives the dialog state, the
      // reverse of what the names suggest.
      payload = lifecycleOwner;
      host = permissionDialogState;
   }

   @Suppress("UNCHECKED_CAST")
   override operator fun invoke(value: Any?) {
      when (actionKind) {
         0 -> {
            val attachment = value as Attachment;
            // Assigned inside the condition through also. It is therefore non-null whenever the
            // request branch runs. On newer API levels the check short-circuits and it stays null.
            var permission: PermissionState? = null;
            // Below API 29 the storage permission has to be granted before saving
            if (Build.VERSION.SDK_INT < 29
               && !(trigger as PermissionState).also { permission = it }.status.isGranted) {
               val pendingState = stateHolder as MutableState<Any?>;
               // The attachment is not saved here. It stays in the pending state for whatever
               // reads that state after the permission request.
               pendingState.value = attachment;
               permission!!.launchPermissionRequest();
               // The launched coroutine receives the lifecycle owner and dialog state to follow up
               // on the permission request.
               // The follow-up coroutine the compiled code launched here (ChatRouteKt\$ChatRoute\$5\$23\$1\$1) is held by no file.
            } else {
               (handler as ChatViewModel).saveAttachment(attachment);
            }
         }
         else -> {
            // The Int is only compared with 5. The callback and the snackbar run for every value.
            val intValue = value as Int;
            (trigger as () -> Unit).invoke();
            // showSnackbar suspends, so it runs in a new coroutine on scope. Invoke does not wait
            // for it before the URL check below.
            scope.launch { (host as SnackbarHostState).showSnackbar(payload as String) }
            if (intValue == 5) {
               // Example: value 5 runs onResult, queues the snackbar, then passes config.storeUrl
               // to handler.openUri. Value 4 does only the first two steps.
               val url = (stateHolder as EchoAppConfig).storeUrl;
               (handler as androidx.compose.ui.platform.g2_2).openUri(url);
            }
         }
      }
   }
}
