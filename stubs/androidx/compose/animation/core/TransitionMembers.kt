// Not a library: minified members of animation-core's Transition and TransitionState (their own
// minified class names are not used by the decompiled code); each hands on to the real member.
package androidx.compose.animation.core

import androidx.compose.runtime.State

/**
 * Transition.transitionState, a private field that the decompiled code reads only for its current
 * state (transition.a.a()). It stands here as the Transition itself, whose a() is that current state.
 */
val <S> Transition<S>.a: Transition<S> get() = this

/** Transition.currentState (transitionState.currentState) */
fun <S> Transition<S>.a(): S = currentState

/** TransitionState.currentState */
fun <S> TransitionState<S>.a(): S = currentState

/** The target state's State (targetState$delegate): its value is Transition.targetState. */
val <S> Transition<S>.d: State<S>
    get() = object : State<S> {
        // Each read of d builds a new State, unlike Transition, which keeps a single target-state
        // object, though value still tracks targetState.
        override val value: S get() = this@d.targetState
    }

/** Transition.segment */
fun <S> Transition<S>.f(): Transition.Segment<S> = segment
