// Not a library: minified members of animation-core's spec types whose own minified class names the
// decompiled code does not use (DurationBasedAnimationSpec, VectorizedDurationBasedAnimationSpec,
// InfiniteTransition); each hands on to the real member.
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.animation.core

/** DurationBasedAnimationSpec.vectorize */
fun DurationBasedAnimationSpec<*>.a(converter: TwoWayConverter<*, *>): VectorizedDurationBasedAnimationSpec<*> =
    (this as DurationBasedAnimationSpec<Any?>).vectorize(converter as TwoWayConverter<Any?, AnimationVector>)

/** VectorizedDurationBasedAnimationSpec.delayMillis */
fun VectorizedDurationBasedAnimationSpec<*>.m(): Int = delayMillis

/** VectorizedDurationBasedAnimationSpec.durationMillis */
fun VectorizedDurationBasedAnimationSpec<*>.u(): Int = durationMillis

/**
 * InfiniteTransition._animations, a private vector that the decompiled code reads only as a list
 * (transition.a.g()). It stands here as the InfiniteTransition itself, whose g() is that list.
 */
val InfiniteTransition.a: InfiniteTransition get() = this

/** InfiniteTransition.animations (_animations.asMutableList()) */
fun InfiniteTransition.g(): List<InfiniteTransition.TransitionAnimationState<*, *>> = animations
