/*
 * Holds three composable lambda wrappers built once when the class initialises, each pairing a
 * fixed numeric key with a content object and a false flag.
 */
package ai.echo.feature.onboarding;

public abstract class OnboardingLambdas {
    public static final androidx.compose.runtime.internal.a_2 lambdaPlain;
    public static final androidx.compose.runtime.internal.a_2 lambdaBordered;
    public static final androidx.compose.runtime.internal.a_2 lambdaStyled;

    static {
        OnboardingPreviewContent plainPreview = OnboardingPreviewContent.defaultInstance;
        // lambdaPlain and lambdaBordered wrap the two OnboardingPreviewContent instances, which
        // render the same paywall, while lambdaStyled wraps ContinueButtonContent.
        lambdaPlain = new androidx.compose.runtime.internal.a_2(-2013924183, plainPreview, false);
        OnboardingPreviewContent borderedPreview = OnboardingPreviewContent.alternateInstance;
        lambdaBordered = new androidx.compose.runtime.internal.a_2(-1257223232, borderedPreview, false);
        ContinueButtonContent styledContent = ContinueButtonContent.INSTANCE;
        lambdaStyled = new androidx.compose.runtime.internal.a_2(-1715179087, styledContent, false);
    }
}
