// Not a library: the minifier's name a0 for animation-core's InfiniteRepeatableSpec, with the members
// that the decompiled code reads (a: the repeated animation, b: the repeat mode).
package androidx.compose.animation.core

typealias a0 = InfiniteRepeatableSpec<*>

/** InfiniteRepeatableSpec.animation */
val InfiniteRepeatableSpec<*>.a: DurationBasedAnimationSpec<*> get() = animation

/** InfiniteRepeatableSpec.repeatMode */
val InfiniteRepeatableSpec<*>.b: RepeatMode get() = repeatMode
