/*
 * A no-argument callback whose behaviour is chosen by variant. Variant 0 either sets the shared
 * state holder to true or runs a stored action. Every other variant hands the stored list, flag
 * and third value to a selection helper. The first constructor fills all three slots for any
 * variant, while the second fixes variant 0.
 */
package ai.echo.core.ui.component;

import java.util.List;

public final class ActionLambda2 implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Holds a List for non-zero variants and a Function0 for variant 0. invoke casts it by
     * variant, so a mismatched pair throws ClassCastException.
     */
    public final Object payload;
    public final boolean enabled;
    public final Object $onDismiss$delegate;

    public ActionLambda2(List list, boolean enabled, Object onDismissDelegate, int variant) {
        this.variant = variant;
        this.payload = list;
        this.enabled = enabled;
        this.$onDismiss$delegate = onDismissDelegate;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // When enabled, only the state is set and the action does not run. With enabled
                // false, the payload runs instead.
                if (this.enabled) {
                    ((androidx.compose.runtime.c1_2) this.$onDismiss$delegate).setValue(Boolean.TRUE);
                }
                else {
                    ((kotlin.jvm.functions.Function0) this.payload).invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Variant 1 casts the third slot to a Function1, while every other non-zero
                // variant casts it to the c1_2 state holder.
                PaywallComponents.applySelection((List) this.payload, this.enabled, (kotlin.jvm.functions.Function1) this.$onDismiss$delegate);
                return kotlin.Unit.INSTANCE;
            default:
                PaywallContentLambda3.updateSelection((List) this.payload, this.enabled, (androidx.compose.runtime.c1_2) this.$onDismiss$delegate);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ActionLambda2(boolean enabled, kotlin.jvm.functions.Function0 action, androidx.compose.runtime.c1_2 onDismissDelegate) {
        this.variant = 0;
        this.enabled = enabled;
        this.payload = action;
        this.$onDismiss$delegate = onDismissDelegate;
    }
}
