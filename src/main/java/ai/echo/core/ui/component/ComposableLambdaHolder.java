/*
 * Holds one a_2, built once when the class loads around ComposeSlotContent.ImagePlaceholder and
 * shared by every reader of lambda.
 */
package ai.echo.core.ui.component;

public abstract class ComposableLambdaHolder {
    public static final androidx.compose.runtime.internal.a_2 lambda;

    static {
        ComposeSlotContent imagePlaceholder = ComposeSlotContent.ImagePlaceholder;
        lambda = new androidx.compose.runtime.internal.a_2(705447901, imagePlaceholder, false);
    }
}
