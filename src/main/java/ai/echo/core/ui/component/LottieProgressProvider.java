/*
 * Reads one value from a Lottie animation state on each call. Variant 0 returns the current
 * progress as a Float, and any other variant returns the state's composition.
 */
package ai.echo.core.ui.component;

public final class LottieProgressProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final com.airbnb.lottie.compose.LottieAnimationState $composition;

    public LottieProgressProvider(com.airbnb.lottie.compose.LottieAnimationState composition, int variant) {
        this.variant = variant;
        this.$composition = composition;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The value is read on every call as a Number and boxed to Float, so each call
                // returns the progress at that moment.
                return Float.valueOf(((Number) ((com.airbnb.lottie.compose.LottieAnimationState) this.$composition).getValue()).floatValue());
            default:
                return ((com.airbnb.lottie.compose.LottieAnimationState) this.$composition).getComposition();
        }
    }
}
