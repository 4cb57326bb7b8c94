/*
 * Builds four shared wrappers once, during class initialisation. Each pairs a fixed integer key
 * with one constant and the value false. Because the fields are static and final, every reader
 * gets the same four instances.
 */
package ai.echo.core.ui.component;

public abstract class PaywallComposables {
    public static final androidx.compose.runtime.internal.a_2 lambda1;
    public static final androidx.compose.runtime.internal.a_2 lambda2;
    public static final androidx.compose.runtime.internal.a_2 lambda3;
    public static final androidx.compose.runtime.internal.a_2 lambda4;

    static {
        ComposeSlotContent dismissButton = ComposeSlotContent.ChatExitDismissButton;
        // The dismiss and confirm entries come from ComposeSlotContent; the title and text entries
        // come from ChatComposables.
        lambda1 = new androidx.compose.runtime.internal.a_2(-1051335027, dismissButton, false);
        ComposeSlotContent confirmButton = ComposeSlotContent.ChatExitConfirmButton;
        lambda2 = new androidx.compose.runtime.internal.a_2(1143607554, confirmButton, false);
        ChatComposables dialogTitle = ChatComposables.ExitDialogTitle;
        lambda3 = new androidx.compose.runtime.internal.a_2(1465695299, dialogTitle, false);
        ChatComposables dialogText = ChatComposables.ExitDialogText;
        lambda4 = new androidx.compose.runtime.internal.a_2(-468511100, dialogText, false);
    }
}
