// Not a library: the minifier's name l_2 for compose-animation's AnimatedVisibilityScope.
package androidx.compose.animation

typealias l_2 = AnimatedVisibilityScope
