// Not a library: the minifier's name x0_2 for Transition.TransitionAnimationState (one animation of a
// transition), and its field v, the animated value (the state itself).
package androidx.compose.animation.core

import androidx.compose.runtime.State

typealias x0_2 = Transition<*>.TransitionAnimationState<*, *>

/** The animated value's state (value$delegate): the animation state is itself that State. */
val Transition<*>.TransitionAnimationState<*, *>.v: State<*> get() = this
