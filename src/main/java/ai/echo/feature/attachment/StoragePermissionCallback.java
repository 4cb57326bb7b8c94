/*
 * Single-argument callback with two behaviours chosen by the constructor used. Id 0 finishes a
 * deferred image save when the permission result is true, and id 1 copies a reported size into a
 * state holder unless the flag holder is true.
 */
package ai.echo.feature.attachment;

import androidx.compose.runtime.c1_2;

import qh.Unit;

import di.Function1;

public final class StoragePermissionCallback implements Function1 {
    public final int id;
    public final Object target;
    public final c1_2 flagState;

    public StoragePermissionCallback(AttachmentViewModel attachmentViewModel, c1_2 flagState) {
        this.id = 0;
        this.target = attachmentViewModel;
        this.flagState = flagState;
    }

    @Override // di.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // A save needs both a grant and a pending flag, and the flag is cleared
                // afterwards, so a grant with nothing pending, or a repeated grant, starts no
                // extra save.
                if (((Boolean) obj).booleanValue() && ((Boolean) this.flagState.getValue()).booleanValue()) {
                    ((AttachmentViewModel) this.target).onSaveImage();
                    this.flagState.setValue(false);
                }
                return Unit.INSTANCE;
            default:
                n3.g size = (n3.g) obj;
                // While flagState is true incoming sizes are ignored, so the last size stored
                // before then is kept.
                if (!((Boolean) this.flagState.getValue()).booleanValue()) {
                    c1_2 sizeState = (c1_2) this.target;
                    long packedValue = size.a;
                    sizeState.setValue(new n3.g(packedValue));
                }
                return Unit.INSTANCE;
        }
    }

    public StoragePermissionCallback(c1_2 flagState, c1_2 sizeState) {
        this.id = 1;
        this.flagState = flagState;
        this.target = sizeState;
    }
}
