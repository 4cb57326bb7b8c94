/*
 * Wraps either the message input's send button or the paywall footer as a two-argument composable
 * callback. invoke() casts the stored fields back and forwards them, with the first argument as a
 * j_2, to MessageInputLayoutKt.SendIconButton for caseIndex 0 or to
 * PaywallComponents2.PaywallFooter for any other index.
 */
package ai.echo.core.ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.resources.Resources2;

public final class PaywallContentLambda2 implements Function2 {
    public final int caseIndex;
    public final boolean enabled;
    public final Function0<Unit> action;
    public final Object modifierOrActions;
    public final Object resourcesOrModifier;

    /**
     * i2 selects the case, and i is not read. For a non-zero index, action must be a
     * PurchaseAction, modifierOrActions a PaywallActions and resourcesOrModifier an
     * androidx.compose.ui.o, or invoke() throws ClassCastException.
     */
    public PaywallContentLambda2(boolean z, Function0<Unit> onAction, Object modifierOrActions, Object resourcesOrModifier, int i, int i2) {
        this.caseIndex = i2;
        this.enabled = z;
        this.action = onAction;
        this.modifierOrActions = modifierOrActions;
        this.resourcesOrModifier = resourcesOrModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                MessageInputLayoutKt.SendIconButton(this.enabled, this.action, (androidx.compose.ui.l_2) this.modifierOrActions, (Resources2) this.resourcesOrModifier, composerScope, androidx.compose.runtime.v_2.d0(1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.j_2 composerScope2 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                PaywallComponents2.PaywallFooter(this.enabled, (PurchaseAction) this.action, (PaywallActions) this.modifierOrActions, (androidx.compose.ui.o) this.resourcesOrModifier, composerScope2, androidx.compose.runtime.v_2.d0(1));
                return Unit.INSTANCE;
        }
    }
}
