// Not a library: the minifier's name c_2 for constraintlayout-compose's anchorable defaults
// (VerticalAnchorable / HorizontalAnchorable linkTo$default): c links a vertical anchorable, b a
// horizontal one. The callers pass the anchor, the margin (dp) and the $default mask (bit 1: margin
// defaulted, bit 2: goneMargin defaulted); the goneMargin argument was dropped by the minifier, so it
// is always the default, 0.dp. The real linkTo has a mangled name (Dp parameters), so each member hands
// on to c_2Kt.
package androidx.constraintlayout.compose;

public final class c_2 {
    private c_2() {
    }

    /** VerticalAnchorable.linkTo(anchor, margin, goneMargin) with its defaults */
    public static void c(VerticalAnchorable anchorable, ConstraintLayoutBaseScope.VerticalAnchor anchor, float margin, int mask) {
        c_2Kt.linkVertical(anchorable, anchor, (mask & 2) != 0 ? 0.0f : margin, 0.0f);
    }

    /** HorizontalAnchorable.linkTo(anchor, margin, goneMargin) with its defaults */
    public static void b(HorizontalAnchorable anchorable, ConstraintLayoutBaseScope.HorizontalAnchor anchor, float margin, int mask) {
        c_2Kt.linkHorizontal(anchorable, anchor, (mask & 2) != 0 ? 0.0f : margin, 0.0f);
    }

    /** The same, for a caller that wrote the margin as a whole number of dp. */
    public static void b(HorizontalAnchorable anchorable, ConstraintLayoutBaseScope.HorizontalAnchor anchor, int margin, int mask) {
        b(anchorable, anchor, (float) margin, mask);
    }
}
