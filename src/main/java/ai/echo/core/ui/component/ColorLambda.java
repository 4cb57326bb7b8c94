/*
 * Implements Function2 and calls ChatComponents.TintedIcon with the captured modifier, text color
 * and container color. It passes the Composer from the first argument and d0(1) as the last
 * argument.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ColorLambda implements Function2 {
    public final long containerColor;
    public final long textColor;
    public final Modifier modifier;

    /**
     * The trailing int is not kept. The two longs reach TintedIcon unchanged, text color first and
     * then container color.
     */
    public ColorLambda(Modifier modifier, long textColor, long containerColor, int i) {
        this.modifier = modifier;
        this.textColor = textColor;
        this.containerColor = containerColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = androidx.compose.runtime.v_2.d0(1);
        ChatComponents.TintedIcon(this.modifier, this.textColor, this.containerColor, p, changed);
        return Unit.INSTANCE;
    }
}
