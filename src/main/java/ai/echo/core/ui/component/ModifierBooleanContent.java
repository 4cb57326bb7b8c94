/*
 * Draws one of two animations from a stored modifier and boolean. Kind 0 calls
 * PaywallComponentsKt.AnimatedIllustration, and any other kind calls
 * MessageInputLayoutKt.SpeakingAnimation.
 */
package ai.echo.core.ui.component;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ModifierBooleanContent implements Function2 {

    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;

    /**
     * The second int parameter is the kind, so callers must pass it in that position and not
     * first.
     */
    public ModifierBooleanContent(int i, int kind, androidx.compose.ui.Modifier modifier, boolean enabled) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;

        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.v_2.d0(1);
                PaywallComponentsKt.AnimatedIllustration(this.modifier, this.enabled, composer, changedFlags);

                return Unit.INSTANCE;

            // Covers every kind except 0. Both branches pass the same modifier and enabled flag
            // and differ only in the target and the constant given to v_2.d0.
            default:
                ((Integer) obj2).getClass();
                int changedFlags2 = androidx.compose.runtime.v_2.d0(7);
                MessageInputLayoutKt.SpeakingAnimation(this.modifier, this.enabled, composer, changedFlags2);
                return Unit.INSTANCE;
        }

    }
}
