/*
 * Holds five shared composable-lambda wrappers, each pairing a fixed integer key with one content:
 * a contact button, an offers-failure button, two icons and a text button.
 */
package ai.echo.core.ui.component;

public abstract class ComponentPreviewLambdas {
    /**
     * All five are created when the class is initialized, so referencing any one field builds
     * every wrapper.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda_1 = new androidx.compose.runtime.internal.a_2(-329096336, ChatComposables.PaywallContactButton, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_2 = new androidx.compose.runtime.internal.a_2(-284434115, ComposeSlotContent.PaywallOffersFailureButton, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_3 = new androidx.compose.runtime.internal.a_2(-319451776, ChatComposables.DefaultIcon, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_4 = new androidx.compose.runtime.internal.a_2(935330241, ChatComposables.FallbackIcon, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_5 = new androidx.compose.runtime.internal.a_2(980939749, ComposeContentLambda2.DefaultTextButton, false);
}
