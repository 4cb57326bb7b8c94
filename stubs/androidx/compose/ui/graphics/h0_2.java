// Not a library: the minifier's name h0_2 for a class into which R8 merged Compose graphics top-level
// functions (ColorKt, AndroidPath_androidKt, AndroidPaint_androidKt); each member hands on to the real one.
package androidx.compose.ui.graphics;

public final class h0_2 {
    private h0_2() {
    }

    /** Color(color: Int): the packed color of an ARGB int. */
    public static long c(int color) {
        return ColorKt.Color(color);
    }

    /** Color(color: Long): the packed color of an ARGB long such as 0xFF112233. */
    public static long e(long color) {
        return ColorKt.Color(color);
    }

    /** Paint() */
    public static Paint i() {
        return AndroidPaint_androidKt.Paint();
    }

    /** Path(): an AndroidPath, whose android path the caller reads as a. */
    public static AndroidPath j() {
        return (AndroidPath) AndroidPath_androidKt.Path();
    }
}
