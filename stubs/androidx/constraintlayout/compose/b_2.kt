// Not a library: the minifier's name b_2 for constraintlayout-compose's ConstrainedLayoutReference, and
// the anchors the decompiled code reads: c start, e end, f bottom.
package androidx.constraintlayout.compose

typealias b_2 = ConstrainedLayoutReference

/** ConstrainedLayoutReference.start */
val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.VerticalAnchor get() = start

/** ConstrainedLayoutReference.end */
val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.VerticalAnchor get() = end

/** ConstrainedLayoutReference.bottom */
val ConstrainedLayoutReference.f: ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom
