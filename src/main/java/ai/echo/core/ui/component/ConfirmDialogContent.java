/*
 * Captures every argument of a PurchaseContent call so that it can be run again with another
 * composer. invoke checks the incoming flags Integer but does not read it. It forwards the eleven
 * captured values with three masks, each treated differently: changed1 gets bit 0 set, changed2
 * goes through d0 as stored, and the last is forwarded raw.
 */
package ai.echo.core.ui.component;

public final class ConfirmDialogContent implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final String $title$inlined;
    public final String $message$inlined;
    public final boolean $showCancel$inlined;
    public final boolean $dismissible$inlined;
    public final boolean $isDestructive$inlined;
    public final kotlin.jvm.functions.Function0 $onConfirm$inlined;
    public final kotlin.jvm.functions.Function0 $onCancel$inlined;
    public final kotlin.jvm.functions.Function0 $onDismiss$inlined;
    public final androidx.compose.ui.Modifier $modifier$inlined;
    public final boolean $loading$inlined;
    public final int $changed1;
    public final int $changed2;
    /**
     * Forwarded to PurchaseContent as stored, without passing through d0 like the other two masks.
     */
    public final int $default;

    public ConfirmDialogContent(boolean enabled, String title, String message, boolean showCancel, boolean dismissible, boolean isDestructive, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel,
                               kotlin.jvm.functions.Function0 onDismiss, androidx.compose.ui.Modifier modifier, boolean loading, int changed1, int changed2, int defaults) {
        this.$enabled = enabled;
        this.$title$inlined = title;
        this.$message$inlined = message;
        this.$showCancel$inlined = showCancel;
        this.$dismissible$inlined = dismissible;
        this.$isDestructive$inlined = isDestructive;
        this.$onConfirm$inlined = onConfirm;
        this.$onCancel$inlined = onCancel;
        this.$onDismiss$inlined = onDismiss;
        this.$modifier$inlined = modifier;
        this.$loading$inlined = loading;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed1 has bit 0 forced on, so 8 becomes 9. changed2 is passed through d0
        // unchanged.
        int changed1 = androidx.compose.runtime.v_2.d0(this.$changed1 | 1);
        int changed2 = androidx.compose.runtime.v_2.d0(this.$changed2);
        boolean loading = this.$loading$inlined;
        int defaults = this.$default;
        // The order follows PurchaseContent's parameters. Several booleans and three Function0
        // values are the same type, so swapping any two would still compile but change behaviour.
        PaywallComponents.PurchaseContent(this.$enabled, this.$title$inlined, this.$message$inlined, this.$showCancel$inlined, this.$dismissible$inlined, this.$isDestructive$inlined, this.$onConfirm$inlined, this.$onCancel$inlined, this.$onDismiss$inlined, this.$modifier$inlined, loading, composer, changed1, changed2, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
