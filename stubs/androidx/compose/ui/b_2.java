// Not a library: the minifier's name b_2 for Alignment.Companion; each static field is the real
// alignment constant.
package androidx.compose.ui;

public final class b_2 {
    private b_2() {
    }

    /** Alignment.TopStart (Box's default content alignment) */
    public static final Alignment a = Alignment.Companion.getTopStart();
    /** Alignment.Center */
    public static final Alignment e = Alignment.Companion.getCenter();
    /** Alignment.CenterEnd */
    public static final Alignment f = Alignment.Companion.getCenterEnd();
    /** Alignment.Top (Row's default vertical alignment) */
    public static final Alignment.Vertical v = Alignment.Companion.getTop();
    /** Alignment.CenterVertically */
    public static final Alignment.Vertical w = Alignment.Companion.getCenterVertically();
    /** Alignment.Start (Column's default horizontal alignment) */
    public static final Alignment.Horizontal y = Alignment.Companion.getStart();
}
