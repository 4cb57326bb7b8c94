/*
 * Holds three a_2 instances that are created once when the class loads. Each pairs a fixed integer
 * key with a content object from ChatComposables or ComposeSlotContent, with false passed last, so
 * callers share these fields instead of building new ones.
 */
package ai.echo.core.ui.component;

public abstract class ComposableLambdaSet {
    public static final androidx.compose.runtime.internal.a_2 composableLambdaA = new androidx.compose.runtime.internal.a_2(-410663351, ChatComposables.RotatedIcon, false);
    public static final androidx.compose.runtime.internal.a_2 composableLambdaB = new androidx.compose.runtime.internal.a_2(629935296, ComposeSlotContent.FallbackImageContent, false);
    public static final androidx.compose.runtime.internal.a_2 composableLambdaC = new androidx.compose.runtime.internal.a_2(603340384, ComposeSlotContent.ErrorImageContent, false);
}
