/*
 * Re-runs one of two composables with the same captured icon, tint, width and Modifier. Variant 0
 * calls PaywallComponentsKt.IconWithLabel, and any other variant calls
 * PaywallComponents2.PaywallBadge. The constructor's changed argument is not stored.
 */
package ai.echo.core.ui.component;

public final class SwitchableIconLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final androidx.compose.ui.graphics.vector.ImageVector $imageVector$inlined;
    public final long $tint$inlined;
    public final int $width$inlined;
    public final androidx.compose.ui.Modifier $modifier$inlined;

    public SwitchableIconLambda(androidx.compose.ui.graphics.vector.ImageVector imageVector, long tint, int width, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$imageVector$inlined = imageVector;
        this.$tint$inlined = tint;
        this.$width$inlined = width;
        this.$modifier$inlined = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The mask is always the constant 1 passed through d0. The incoming flags are
                    // only checked for null and type, never read.
                    int changed = androidx.compose.runtime.v_2.d0(1);
                    int width = this.$width$inlined;
                    androidx.compose.ui.Modifier modifier = this.$modifier$inlined;
                    // The tint long and the width int are forwarded unchanged, in the same
                    // positions in both branches.
                    PaywallComponentsKt.IconWithLabel(this.$imageVector$inlined, this.$tint$inlined, width, modifier, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = androidx.compose.runtime.v_2.d0(1);
                    int width = this.$width$inlined;
                    androidx.compose.ui.Modifier modifier = this.$modifier$inlined;
                    PaywallComponents2.PaywallBadge(this.$imageVector$inlined, this.$tint$inlined, width, modifier, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
