// Not a library: the minifier's name a_2 for constraintlayout-compose's ConstrainScope (the receiver of
// constrainAs blocks), and the anchors the decompiled code reads: c parent, d start, e top, f end.
package androidx.constraintlayout.compose

typealias a_2 = ConstrainScope

/** ConstrainScope.parent */
val ConstrainScope.c: ConstrainedLayoutReference get() = parent

/** ConstrainScope.start */
val ConstrainScope.d: VerticalAnchorable get() = start

/** ConstrainScope.top */
val ConstrainScope.e: HorizontalAnchorable get() = top

/** ConstrainScope.end */
val ConstrainScope.f: VerticalAnchorable get() = end
