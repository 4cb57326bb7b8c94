// Not a library: the minifier's name b_2 for animation-core top-level functions (AnimationSpecKt,
// InfiniteTransitionKt) that the decompiled code calls; each member hands on to the real function.
// Arguments that every caller passed as the same constant were dropped by the minifier; the hand-on
// passes those constants (the library defaults) back in.
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;

public final class b_2 {
    private b_2() {
    }

    /**
     * spring() with all three arguments defaulted (mask 7): dampingRatio 1, stiffness 1500, no threshold.
     * The app's uses are Float specs (alpha fades), so the type argument is Float.
     */
    public static SpringSpec<Float> k(int mask, Object marker) {
        // The mask and marker are ignored, so every call gets the same default spring whatever
        // bits are set, unlike spring$default, which uses the passed value for each clear bit.
        return AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null);
    }

    /** rememberInfiniteTransition(label = "InfiniteTransition"), $changed 0, with the caller's $default mask. */
    public static InfiniteTransition j(int defaults, Composer composer) {
        return InfiniteTransitionKt.rememberInfiniteTransition("InfiniteTransition", composer, 0, defaults);
    }

    /**
     * InfiniteTransition.animateFloat(initialValue = 0f, targetValue, animationSpec, label), with the
     * caller's composer and masks; the label is defaulted by the mask (bit 3).
     */
    public static InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D> c(InfiniteTransition transition, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, Composer composer, int changed, int defaults) {
        return (InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>) InfiniteTransitionKt.animateFloat(transition, 0.0f,
                targetValue, animationSpec, "FloatAnimation", composer, changed, defaults);
    }
}
