// Not a library: the minifier's name j1_2 for foundation's SizeKt. Its fields keep their declaration
// order (c = FillWholeMaxSize, the element of fillMaxSize()); its methods sort by their real names
// (a defaultMinSize, c fillMaxWidth, d height, h requiredSize, l size, m size(width, height),
// p width). Where R8 found a Modifier.Companion receiver at every call, it dropped that argument
// (a, b). Each member hands on to the real function (through j1_2Kt where the real JVM name is
// mangled); the int overloads serve Kotlin callers that write a Dp value as an Int literal.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class j1_2 {
    /** FillWholeMaxSize: the element that fillMaxSize() adds */
    public static final FillElement c = (FillElement) SizeKt.fillMaxSize(Modifier.Companion, 1f);

    private j1_2() {
    }

    /** Modifier.defaultMinSize(minWidth, minHeight) */
    public static Modifier a(float minWidth, float minHeight) {
        // Always starts from Modifier.Companion, unlike the library's defaultMinSize, which
        // extends any receiver modifier.
        return j1_2Kt.defaultMinSize(Modifier.Companion, minWidth, minHeight);
    }

    /** Modifier.defaultMinSize(minHeight = minHeight) (the $default variant with minWidth defaulted) */
    public static Modifier b(float minHeight) {
        return j1_2Kt.defaultMinSize(Modifier.Companion, Float.NaN, minHeight);
    }

    /** Modifier.fillMaxWidth(fraction) */
    public static Modifier c(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** Modifier.height(height) */
    public static Modifier d(Modifier modifier, float height) {
        return j1_2Kt.height(modifier, height);
    }

    /**
     * Int overload with no library counterpart, since the library's height takes Dp; 16 widens to
     * 16.0 dp.
     */
    public static Modifier d(Modifier modifier, int height) {
        return d(modifier, (float) height);
    }

    /** Modifier.requiredSize(size) */
    public static Modifier h(Modifier modifier, float size) {
        return j1_2Kt.requiredSize(modifier, size);
    }

    public static Modifier h(Modifier modifier, int size) {
        return h(modifier, (float) size);
    }

    /** Modifier.size(size) */
    public static Modifier l(Modifier modifier, float size) {
        return j1_2Kt.size(modifier, size);
    }

    public static Modifier l(Modifier modifier, int size) {
        return l(modifier, (float) size);
    }

    /** Modifier.size(width, height) */
    public static Modifier m(Modifier modifier, float width, float height) {
        return j1_2Kt.size(modifier, width, height);
    }

    /** Modifier.width(width) */
    public static Modifier p(Modifier modifier, float width) {
        return j1_2Kt.width(modifier, width);
    }

    public static Modifier p(Modifier modifier, int width) {
        return p(modifier, (float) width);
    }
}
