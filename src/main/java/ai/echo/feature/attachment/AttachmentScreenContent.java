/*
 * Draws the attachment screen body for one piece of content: for a p.i0 it builds, and keeps
 * across runs, a pending-save flag, a storage permission request, a dialog flag, a save-message
 * handler, a share action and a footer action, then hands them to ImageAttachmentContent. The
 * value in saveState drives ImageSaveMessageEffect. ShareAction either saves at once or defers the
 * save behind the permission request, and StoragePermissionCallback finishes a deferred save once
 * permission is granted. A DismissableSheet shows while the dialog flag is true.
 */
package ai.echo.feature.attachment;

import ai.echo.config.EchoAppConfig;
import ai.echo.core.ui.component.FlagResetAction;
import ai.echo.core.ui.component.PaywallDialogsKt;

import androidx.compose.material3.i0;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.v_2;
import androidx.lifecycle.t_2;

import app.chat.model.j0_2;

import qh.Unit;

import di.Function0;
import di.Function1;
import di.Function3;

public final class AttachmentScreenContent implements Function3 {
    public final oi.c_2 scope;
    public final t_2 lifecycleOwner;
    public final EchoAppConfig config;
    public final Function0 onShare;
    public final i0 snackbarHostState;
    public final p0.a_2 shareData;
    public final c1_2 saveState;
    public final AttachmentViewModel viewModel;

    public AttachmentScreenContent(AttachmentViewModel attachmentViewModel, oi.c_2 scope, p0.a_2 shareData, EchoAppConfig echoAppConfig, Function0 function0, t_2 lifecycleOwner, i0 snackbarHostState, c1_2 saveState) {
        this.viewModel = attachmentViewModel;
        this.scope = scope;
        this.shareData = shareData;
        this.config = echoAppConfig;
        this.onShare = function0;
        this.lifecycleOwner = lifecycleOwner;
        this.snackbarHostState = snackbarHostState;
        this.saveState = saveState;
    }

    @Override // di.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        j0_2 content = (j0_2) obj;
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj2;
        // obj must be a j0_2, obj2 the composer, and obj3 a Number carrying the changed flags.
        int changed = ((Number) obj3).intValue();
        // If the bits under mask 6 of changed are clear, they are first set to 4 or 2 depending on
        // f(content). The body is skipped only when that result masked by 19 equals 18 and A()
        // returns true. For example, changed 16 with f false gives 18, so A() decides, while
        // changed 0 gives 2 and the body always runs.
        if ((((6 & changed) == 0 ? changed | (((androidx.compose.runtime.n) composer).f(content) ? 4 : 2) : changed) & 19) == 18 && ((androidx.compose.runtime.n) composer).A()) {
            ((androidx.compose.runtime.n) composer).N();
        } else {
            // Only image attachments render; any other j0_2 draws nothing here.
            p.i0 imageAttachment = content instanceof p.i0 ? (p.i0) content : null;
            if (imageAttachment != null) {
                androidx.compose.runtime.n composerImpl = (androidx.compose.runtime.n) composer;
                // Each cached value below is taken from J() and reused unless it is the i_2.a
                // sentinel or an h or f check on its inputs returns true; in that case a new one
                // is built and passed to d0. Each block sits between a T call with a fixed key and
                // p(false).
                composerImpl.T(1929329526);
                Object savePendingValue = composerImpl.J();
                if (savePendingValue == androidx.compose.runtime.i_2.a) {
                    // Starts false; ShareAction sets it when a save has to wait for permission,
                    // and the permission callback clears it after saving.
                    savePendingValue = v_2.M(false);
                    composerImpl.d0(savePendingValue);
                }
                c1_2 savePending = (c1_2) savePendingValue;
                composerImpl.p(false);
                composerImpl.T(1929334284);
                // The callback is rebuilt when the view model check returns true, so it never
                // saves through an older view model.
                boolean viewModelChanged = composerImpl.h(this.viewModel);
                Object permissionCallbackValue = composerImpl.J();
                if (viewModelChanged || permissionCallbackValue == androidx.compose.runtime.i_2.a) {
                    Function1 function1 = new StoragePermissionCallback(this.viewModel, savePending);
                    permissionCallbackValue = function1;
                    composerImpl.d0(function1);
                }
                Function1 function12 = (Function1) permissionCallbackValue;
                composerImpl.p(false);
                // The request is for the legacy write permission, and its result object is also an
                // input to the share action cache below.
                o8.b_2 storagePermission = coil3.network.g.q0("android.permission.WRITE_EXTERNAL_STORAGE", function12, composerImpl);
                composerImpl.T(1929340566);
                Object showDialogValue = composerImpl.J();
                if (showDialogValue == androidx.compose.runtime.i_2.a) {
                    showDialogValue = v_2.M(false);
                    composerImpl.d0(showDialogValue);
                }
                c1_2 showDialog = (c1_2) showDialogValue;
                composerImpl.p(false);
                ImageSaveState currentSaveState = (ImageSaveState) this.saveState.getValue();
                composerImpl.T(1929344889);
                boolean messageHandlerChanged = composerImpl.h(this.scope) | composerImpl.h(this.viewModel);
                Object messageHandlerValue = composerImpl.J();
                if (messageHandlerChanged || messageHandlerValue == androidx.compose.runtime.i_2.a) {
                    Function1 function13 = new SaveMessageHandler(this.scope, this.snackbarHostState, this.viewModel);
                    messageHandlerValue = function13;
                    composerImpl.d0(function13);
                }
                Function1 onSaveMessage = (Function1) messageHandlerValue;
                composerImpl.p(false);
                AttachmentRouteKt.ImageSaveMessageEffect(currentSaveState, onSaveMessage, composerImpl, 0);
                // The footer text comes from the attachment_share_footer_text resource with
                // shareData.a() and the config's oneLinkUrl as arguments. It is rebuilt on each
                // run and feeds the footer action cache check.
                String footerText = ei.a_2.c0(d0.b_2.attachment_share_footer_text, new Object[]{this.shareData.a(), this.config.oneLinkUrl}, composerImpl);
                composerImpl.T(1929362036);
                boolean shareActionChanged = (composerImpl.f(storagePermission) | composerImpl.h(this.scope)) | composerImpl.h(this.lifecycleOwner) | composerImpl.h(this.viewModel);
                Object shareActionValue = composerImpl.J();
                if (shareActionChanged || shareActionValue == androidx.compose.runtime.i_2.a) {
                    // savePending and showDialog are cached once above, so the share action, the
                    // permission callback and the dialog check all see the same holders.
                    Function0 function0 = new ShareAction(storagePermission, this.scope, this.viewModel, savePending, this.lifecycleOwner, showDialog);
                    shareActionValue = function0;
                    composerImpl.d0(function0);
                }
                Function0 function02 = (Function0) shareActionValue;
                composerImpl.p(false);
                composerImpl.T(1929381722);
                boolean footerActionChanged = composerImpl.h(this.viewModel) | composerImpl.f(footerText);
                Object footerActionValue = composerImpl.J();
                if (footerActionChanged || footerActionValue == androidx.compose.runtime.i_2.a) {
                    Function0 function03 = new FooterShareAction(this.viewModel, footerText);
                    footerActionValue = function03;
                    composerImpl.d0(function03);
                }
                Function0 onFooterClick = (Function0) footerActionValue;
                composerImpl.p(false);
                // onShare comes from the caller, while function02 and onFooterClick are the cached
                // actions built above.
                AttachmentRouteKt.ImageAttachmentContent(imageAttachment, this.onShare, function02, onFooterClick, null, null, this.snackbarHostState, composerImpl, 1572864);
                composerImpl.T(-950254553);
                // showDialog is also handed to ShareAction, and the sheet renders only while it is
                // true. Its dismiss action is cached once because it depends on nothing that
                // changes.
                if (((Boolean) showDialog.getValue()).booleanValue()) {
                    composerImpl.T(1929386464);
                    Object dismissActionValue = composerImpl.J();
                    if (dismissActionValue == androidx.compose.runtime.i_2.a) {
                        dismissActionValue = new FlagResetAction(showDialog, 17);
                        composerImpl.d0(dismissActionValue);
                    }
                    Function0 function04 = (Function0) dismissActionValue;
                    composerImpl.p(false);
                    PaywallDialogsKt.DismissableSheet(function04, null, null, composerImpl, 6);
                }
                composerImpl.p(false);
            }
        }
        return Unit.INSTANCE;
    }
}
