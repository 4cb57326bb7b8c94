// Not a library: the minifier's name j_2 for foundation's Arrangement object: fields in declaration
// order (a Start, c Top, e Center) and g = spacedBy(space).
package androidx.compose.foundation.layout;

public final class j_2 {
    /** Arrangement.Start */
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    /** Arrangement.Top */
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    /** Arrangement.Center */
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();

    private j_2() {
    }

    /** Arrangement.spacedBy(space) */
    public static Arrangement.HorizontalOrVertical g(float space) {
        return j_2Kt.spacedBy(space);
    }
}
