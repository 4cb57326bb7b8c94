// Not a library: the minifier's name d_2 for a class into which R8 merged foundation file classes
// (ImageKt, ScrollKt, ...); its members sort by their real names. Where every call passed the same
// value, R8 dropped the argument: the members below restore it.
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class d_2 {
    private d_2() {
    }

    /**
     * Image(imageVector, contentDescription, modifier, alignment, contentScale, alpha, colorFilter);
     * alignment, contentScale, alpha and colorFilter are not passed and take their defaults.
     */
    public static void c(ImageVector imageVector, String contentDescription, Modifier modifier, Composer composer, int changed,
            int defaults) {
        ImageKt.Image(imageVector, contentDescription, modifier, null, null, 0f, null, composer, changed, defaults | 0x78);
    }

    /** rememberScrollState() (initial 0) */
    public static ScrollState k(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state) (enabled, flingBehavior and reverseScrolling at their defaults, per the mask) */
    public static Modifier o(Modifier modifier, ScrollState state, int defaults) {
        // d_2Kt.verticalScroll ignores the mask, so enabled stays true, fling stays default and
        // reverseScrolling stays false whatever its bits.
        return d_2Kt.verticalScroll(modifier, state, defaults);
    }
}
