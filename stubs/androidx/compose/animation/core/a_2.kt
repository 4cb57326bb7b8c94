// Not a library: the minifier's name a_2 for animation-core's Animatable, and its member d() (value).
package androidx.compose.animation.core

typealias a_2 = Animatable<*, *>

/** Animatable.value */
fun Animatable<*, *>.d(): Any? = value
