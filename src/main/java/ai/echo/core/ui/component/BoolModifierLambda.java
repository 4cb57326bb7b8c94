/*
 * Implements Function2 so it can be invoked with a Composer. It calls
 * PaywallScreenKt.SelectableButton with the captured flags, enabled value and modifier, plus the
 * Composer and the result of d0(1). The incoming int is unboxed and then ignored.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BoolModifierLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;

    /**
     * The first int becomes flags and the boolean becomes enabled; the second int is not kept.
     */
    public BoolModifierLambda(int i, int i2, Modifier modifier, boolean z) {
        this.flags = i;
        this.enabled = z;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = androidx.compose.runtime.v_2.d0(1);
        boolean z = this.enabled;
        Modifier m = this.modifier;
        // The call order is flags, enabled, modifier, Composer, then the d0 result, which differs
        // from the constructor's parameter order.
        PaywallScreenKt.SelectableButton(this.flags, z, m, p, changed);
        return Unit.INSTANCE;
    }
}
