// Not a library: the minifier's name w_2 for animation-core's FiniteAnimationSpec.
package androidx.compose.animation.core

typealias w_2 = FiniteAnimationSpec<*>
