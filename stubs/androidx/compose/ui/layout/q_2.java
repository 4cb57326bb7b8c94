// Not a library: the minifier's name q_2 for ui's LayoutKt; each member hands on to the real
// composable with the caller's composer and masks.
package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class q_2 {
    private q_2() {
    }

    /** MultiMeasureLayout(modifier, content, measurePolicy), as ConstraintLayout calls it */
    @SuppressWarnings("deprecation")
    public static void a(Modifier modifier, Function2<? super Composer, ? super Integer, Unit> content, MeasurePolicy measurePolicy,
            Composer composer, int changed, int defaults) {
        LayoutKt.MultiMeasureLayout(modifier, content, measurePolicy, composer, changed, defaults);
    }
}
