/*
 * Implements Function2 and calls one of three modifier-based composables by kind. Kind 0 calls
 * NoIcon, kind 1 calls ThemedSurface, and any other value calls LtrContent. Each receives the
 * captured modifier, flags, the Composer and a d0(1) value.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ModifierLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int flags;

    /**
     * The last int becomes kind and the third becomes flags; the second parameter, i, is not kept.
     */
    public ModifierLambda(Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.flags = i2;
    }

    /**
     * Fixes kind to 2, which routes to LtrContent, and keeps the first int as flags.
     */
    public ModifierLambda(int i, int i2, Modifier modifier) {
        this.kind = 2;
        this.flags = i;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer p = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                int changed = androidx.compose.runtime.v_2.d0(1);
                Modifier localModifier = this.modifier;
                // NoIcon and ThemedSurface take the d0 result first, then flags, Composer and
                // modifier. LtrContent instead takes flags before the d0 result.
                PaywallComponentsKt.NoIcon(changed, this.flags, p, localModifier);
                return Unit.INSTANCE;
            case 1:
                int changed2 = androidx.compose.runtime.v_2.d0(1);
                Modifier localModifier2 = this.modifier;
                PaywallComponentsKt.ThemedSurface(changed2, this.flags, p, localModifier2);
                return Unit.INSTANCE;
            default:
                int changed3 = androidx.compose.runtime.v_2.d0(1);
                PaywallScreenKt.LtrContent(this.flags, changed3, p, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
