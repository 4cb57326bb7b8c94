// Not a library: the minifier's name b_2 for a class into which R8 merged several foundation-layout
// file classes (PaddingKt, SpacerKt, WindowInsetsPadding_androidKt, ...); its members sort by their
// real names. Each member hands on to the real function (through b_2Kt where the real JVM name is
// mangled). The int overloads serve Kotlin callers that write a Dp value as an Int literal.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class b_2 {
    private b_2() {
    }

    /** PaddingValues(horizontal, vertical) */
    public static PaddingValuesImpl b(float horizontal, float vertical) {
        return b_2Kt.paddingValues(horizontal, vertical);
    }

    /**
     * Int overloads have no library counterpart, since the library functions take Dp; the int
     * widens to the same dp value, so 8 gives 8.0 dp.
     */
    public static PaddingValuesImpl b(int horizontal, float vertical) {
        return b((float) horizontal, vertical);
    }

    /** PaddingValues(start, top, end, bottom) with the $default mask (bit n: parameter n is 0.dp) */
    public static PaddingValuesImpl c(float start, float top, float end, float bottom, int defaults) {
        return b_2Kt.paddingValues(start, top, end, bottom, defaults);
    }

    /**
     * PaddingValues(start, top, end, bottom); R8 inlined this call into the PaddingValuesImpl
     * constructor, which Java cannot call (the decompiled Java writes it as new y0_2(...)).
     */
    public static PaddingValuesImpl c(float start, float top, float end, float bottom) {
        return b_2Kt.paddingValues(start, top, end, bottom, 0);
    }

    /** Spacer(modifier); the decompiled code passes the composer first. */
    public static void d(Composer composer, Modifier modifier) {
        // No changed mask comes in, so 0 goes on, which tells Compose nothing about the modifier;
        // the library Spacer takes the caller's mask.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Modifier.padding(all) */
    public static Modifier o(Modifier modifier, float all) {
        return b_2Kt.padding(modifier, all);
    }

    public static Modifier o(Modifier modifier, int all) {
        return o(modifier, (float) all);
    }

    /** Modifier.padding(horizontal, vertical) */
    public static Modifier p(Modifier modifier, float horizontal, float vertical) {
        return b_2Kt.padding(modifier, horizontal, vertical);
    }

    public static Modifier p(Modifier modifier, int horizontal, int vertical) {
        return p(modifier, (float) horizontal, (float) vertical);
    }

    /** Modifier.padding(horizontal, vertical) with the $default mask (bit n: parameter n is 0.dp) */
    public static Modifier q(Modifier modifier, float horizontal, float vertical, int defaults) {
        return b_2Kt.padding(modifier, horizontal, vertical, defaults);
    }

    public static Modifier q(Modifier modifier, int horizontal, float vertical, int defaults) {
        return q(modifier, (float) horizontal, vertical, defaults);
    }

    /** Modifier.padding(start, top, end, bottom) */
    public static Modifier r(Modifier modifier, float start, float top, float end, float bottom) {
        return b_2Kt.padding(modifier, start, top, end, bottom, 0);
    }

    /** Modifier.safeDrawingPadding() */
    public static Modifier x(Modifier modifier) {
        return WindowInsetsPadding_androidKt.safeDrawingPadding(modifier);
    }
}
