/*
 * Implements Function2 and calls ChatComponents.TintedCircleIcon with the captured modifier, text
 * color, container color and flags. It uses the Composer from the first argument and d0(1) as the
 * changed value.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ColorModifierLambda implements Function2 {
    public final long containerColor;
    public final long textColor;
    public final Modifier modifier;
    public final int flags;

    /**
     * Only the last int, i2, is stored as flags; i is not kept.
     */
    public ColorModifierLambda(Modifier modifier, long textColor, long containerColor, int i, int i2) {
        this.modifier = modifier;
        this.textColor = textColor;
        this.containerColor = containerColor;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = androidx.compose.runtime.v_2.d0(1);
        long j = this.containerColor;
        int i = this.flags;
        // flags is passed last, after the d0 result. In BoolModifierLambda, by contrast, flags
        // leads the argument list.
        ChatComponents.TintedCircleIcon(this.modifier, this.textColor, j, p, changed, i);
        return Unit.INSTANCE;
    }
}
