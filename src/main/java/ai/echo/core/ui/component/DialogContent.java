/*
 * Forwards a visibility flag, two callbacks and a modifier to a confirmation dialog composable
 * when invoked with a composer. Kind 0 targets PaywallComponentsKt.ConfirmationDialog, and any
 * other kind targets PaywallScreenKt.PaywallConfirmationDialog. Both calls use the same argument
 * order: visible, onConfirm, onDismiss, modifier, composer, then the computed int.
 */
package ai.echo.core.ui.component;

public final class DialogContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * function0 becomes onConfirm and function02 becomes onDismiss. Swapping them at a call site
     * swaps which callback each dialog button path receives. i2 alone selects the target.
     */
    public DialogContent(boolean z, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, androidx.compose.ui.Modifier modifier, int i, int i2) {
        kind = i2;
        visible = z;
        onConfirm = function0;
        onDismiss = function02;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 passes d0(1), while the other branch passes d0(49). The constants differ
                // per target, so keep each one with its own call when editing.
                int updatedFlags = androidx.compose.runtime.v_2.d0(1);
                kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
                androidx.compose.ui.Modifier modifier = this.modifier;
                PaywallComponentsKt.ConfirmationDialog(visible, onConfirm, onDismiss, modifier, scope, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = androidx.compose.runtime.v_2.d0(49);
                kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
                androidx.compose.ui.Modifier modifier = this.modifier;
                PaywallScreenKt.PaywallConfirmationDialog(visible, onConfirm, onDismiss, modifier, scope, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
