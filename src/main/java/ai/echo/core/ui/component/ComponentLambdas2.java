/*
 * Holds four shared composable-lambda wrappers for the new-chat dialog: the dismiss button, the
 * confirm button, the title and the text. Each is built once as a static field from a fixed
 * integer key, its content and the flag false.
 */
package ai.echo.core.ui.component;

public abstract class ComponentLambdas2 {
    public static final androidx.compose.runtime.internal.a_2 lambda_1 = new androidx.compose.runtime.internal.a_2(-1638586585, ComposeSlotContent.NewChatDismissButton, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_2 = new androidx.compose.runtime.internal.a_2(-1649710372, ComposeSlotContent.NewChatConfirmButton, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_3 = new androidx.compose.runtime.internal.a_2(-2073955747, ChatComposables.NewChatDialogTitle, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_4 = new androidx.compose.runtime.internal.a_2(2143021278, ChatComposables.NewChatDialogText, false);
}
