// Not a library: the minifier's name b0 for InfiniteTransition.TransitionAnimationState (one animation
// of an infinite transition), with the fields that the decompiled code reads: c the type converter,
// d the animated value (the state itself), e the animation spec.
package androidx.compose.animation.core

import androidx.compose.runtime.State

typealias b0 = InfiniteTransition.TransitionAnimationState<*, *>

/** TransitionAnimationState.typeConverter */
val InfiniteTransition.TransitionAnimationState<*, *>.c: TwoWayConverter<*, *> get() = typeConverter

/** The animated value's state (value$delegate): the animation state is itself that State. */
val InfiniteTransition.TransitionAnimationState<*, *>.d: State<*> get() = this

/** TransitionAnimationState.animationSpec */
val InfiniteTransition.TransitionAnimationState<*, *>.e: AnimationSpec<*> get() = animationSpec
