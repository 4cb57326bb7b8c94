// Not a library: the minifier's name h0_2 for animation-core's MutableTransitionState (the app's are
// all of Boolean), and its field c, the target state's MutableState.
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState

typealias h0_2 = MutableTransitionState<Boolean>

/**
 * The target state (targetState$delegate): a MutableState whose value reads and writes
 * MutableTransitionState.targetState.
 */
val <S> MutableTransitionState<S>.c: MutableState<S>
    get() = object : MutableState<S> {
        // Each read of c builds a new MutableState, unlike MutableTransitionState, which keeps a
        // single target-state object.
        override var value: S
            get() = this@c.targetState
            set(value) {
                this@c.targetState = value
            }

        override fun component1(): S = value

        override fun component2(): (S) -> Unit = { value = it }
    }
