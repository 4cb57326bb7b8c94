/*
 * Holds two shared a_2 instances, built once at class load, that pair fixed integer keys with the
 * default and empty image contents from ComposeSlotContent.
 */
package ai.echo.core.ui.component;

public abstract class ComposableLambdas2 {
    public static final androidx.compose.runtime.internal.a_2 composableLambdaA = new androidx.compose.runtime.internal.a_2(276358173, ComposeSlotContent.DefaultImageContent, false);
    public static final androidx.compose.runtime.internal.a_2 composableLambdaB = new androidx.compose.runtime.internal.a_2(1510422460, ComposeSlotContent.EmptyImageContent, false);
}
