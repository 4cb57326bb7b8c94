/*
 * Click action that saves the shown image. On Android 10 and later, or when the permission check
 * passes, it calls onSaveImage right away. Otherwise it marks the save as pending, requests the
 * permission, and launches a block on the screen's scope that is given the lifecycle owner and the
 * pending and dialog flags.
 */
package ai.echo.feature.attachment;

import android.os.Build;

import androidx.compose.runtime.c1_2;
import androidx.lifecycle.t_2;

import kotlinx.coroutines.d0_2;

import qh.Unit;

import di.Function0;

public final class ShareAction implements Function0 {
    public final o8.b_2 permissionState;
    public final oi.c_2 scope;
    public final AttachmentViewModel viewModel;
    public final c1_2 savePending;
    public final t_2 lifecycleOwner;
    public final c1_2 showDialog;

    public ShareAction(o8.b_2 permissionState, oi.c_2 scope, AttachmentViewModel attachmentViewModel, c1_2 savePending, t_2 lifecycleOwner, c1_2 showDialog) {
        this.permissionState = permissionState;
        this.scope = scope;
        this.viewModel = attachmentViewModel;
        this.savePending = savePending;
        this.lifecycleOwner = lifecycleOwner;
        this.showDialog = showDialog;
    }

    @Override // di.Function0
    public final Object invoke() {
        o8.b_2 permission = this.permissionState;
        oi.c_2 coroutineScope = this.scope;
        AttachmentViewModel attachmentViewModel = this.viewModel;
        c1_2 pending = this.savePending;
        t_2 owner = this.lifecycleOwner;
        c1_2 dialog = this.showDialog;
        // Before Android 10 saving to shared storage needs the legacy write permission
        if (Build.VERSION.SDK_INT < 29 && !com.google.android.gms.internal.play_billing.o.g0(permission.a())) {
            // Set before the request because StoragePermissionCallback saves only while this flag
            // is true, so a later grant completes this save.
            pending.setValue(true);
            permission.f();
            AttachmentRouteKt$AttachmentRoute$1$1$2$1$1 coroutineBlock = new AttachmentRouteKt$AttachmentRoute$1$1$2$1$1(owner, pending, dialog, null);
            // The block runs on the captured screen scope, not inside the click, and it receives
            // the same pending and dialog holders the screen reads.
            d0_2.w(coroutineScope, null, coroutineBlock, 3);
        } else {
            // No permission step is needed on this path, so savePending is left unchanged.
            attachmentViewModel.onSaveImage();
        }
        return Unit.INSTANCE;
    }
}
