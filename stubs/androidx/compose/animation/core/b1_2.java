// Not a library: the minifier's name b1_2 for animation-core's Transition functions (TransitionKt) that
// the decompiled code calls; each member hands on to the real composable with the caller's composer
// and masks.
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;

public final class b1_2 {
    private b1_2() {
    }

    /** updateTransition(MutableTransitionState, label); the caller's $default mask (always 0) was dropped. */
    public static <T> Transition<T> d(MutableTransitionState<T> transitionState, String label, Composer composer, int changed) {
        return TransitionKt.updateTransition(transitionState, label, composer, changed, 0);
    }

    /**
     * createTransitionAnimation (the body of Transition.animateFloat / animateValue once inlined); the
     * label argument was dropped by the caller, so animateFloat's default label stands in.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Transition.TransitionAnimationState c(Transition transition, Object initialValue, Object targetValue,
            FiniteAnimationSpec animationSpec, TwoWayConverter typeConverter, Composer composer, int changed) {
        return (Transition.TransitionAnimationState) TransitionKt.createTransitionAnimation(transition, initialValue, targetValue,
                animationSpec, typeConverter, "FloatAnimation", composer, changed);
    }
}
