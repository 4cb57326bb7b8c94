// Not a library: Kotlin hand-ons for the Java class c_2 (anchorable linkTo): plain JVM names for
// linkTo, whose real JVM name is mangled by its Dp parameters.
@file:JvmName("c_2Kt")

package androidx.constraintlayout.compose

import androidx.compose.ui.unit.Dp

/** VerticalAnchorable.linkTo(anchor, margin, goneMargin) */
@JvmName("linkVertical")
fun linkVertical(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float) =
    anchorable.linkTo(anchor, Dp(margin), Dp(goneMargin))

/** HorizontalAnchorable.linkTo(anchor, margin, goneMargin) */
@JvmName("linkHorizontal")
fun linkHorizontal(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float) =
    anchorable.linkTo(anchor, Dp(margin), Dp(goneMargin))
