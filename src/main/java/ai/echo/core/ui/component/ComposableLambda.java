/*
 * Re-runs one of three PaywallComponentsKt composables with a captured confirm callback and
 * dismiss callback. Variant 0 calls ConfirmRow, variant 1 calls DialogWrapper and any other
 * variant calls ConfirmColumn.
 */
package ai.echo.core.ui.component;

public final class ComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 $onConfirm$inlined;
    public final kotlin.jvm.functions.Function0 $onDismiss$inlined;

    public ComposableLambda(kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int changed, int variant) {
        this.variant = variant;
        this.$onConfirm$inlined = onConfirm;
        this.$onDismiss$inlined = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The composer must be a j_2, and the flags Integer that follows is only checked for null
        // and type.
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                {
                    // The mask comes from a constant per branch rather than from the incoming
                    // flags. Variant 0 and the default branch pass 7 through d0, and variant 1
                    // passes 1.
                    int changed = androidx.compose.runtime.v_2.d0(7);
                    PaywallComponentsKt.ConfirmRow(this.$onConfirm$inlined, this.$onDismiss$inlined, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = androidx.compose.runtime.v_2.d0(1);
                    PaywallComponentsKt.DialogWrapper(this.$onConfirm$inlined, this.$onDismiss$inlined, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int changed = androidx.compose.runtime.v_2.d0(7);
                    PaywallComponentsKt.ConfirmColumn(this.$onConfirm$inlined, this.$onDismiss$inlined, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
