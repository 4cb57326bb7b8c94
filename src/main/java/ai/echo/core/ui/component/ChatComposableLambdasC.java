/*
 * Builds five shared a_2 wrappers once, when the class is initialized, for the network-error
 * dialog and a paywall icon. lambda1 and lambda2 are the dismiss and retry buttons from
 * ComposeSlotContent, lambda3 is the paywall icon, and lambda4 and lambda5 are the dialog title
 * and text from ChatComposables.
 */
package ai.echo.core.ui.component;

public abstract class ChatComposableLambdasC {
    public static final androidx.compose.runtime.internal.a_2 lambda1;
    public static final androidx.compose.runtime.internal.a_2 lambda2;
    public static final androidx.compose.runtime.internal.a_2 lambda3;
    public static final androidx.compose.runtime.internal.a_2 lambda4;
    public static final androidx.compose.runtime.internal.a_2 lambda5;

    static {
        ComposeSlotContent networkErrorDismissButton;
        ComposeSlotContent networkErrorRetryButton;
        kotlin.jvm.functions.Function2 paywallIcon;
        kotlin.jvm.functions.Function2 networkErrorDialogTitle;
        kotlin.jvm.functions.Function2 networkErrorDialogText;
        networkErrorDismissButton = ComposeSlotContent.NetworkErrorDismissButton;
        // Each source is wrapped with its own fixed integer, different from the others in this
        // class, and false, and every reader of these fields shares the same instance.
        lambda1 = new androidx.compose.runtime.internal.a_2(-1261345939, networkErrorDismissButton, false);
        networkErrorRetryButton = ComposeSlotContent.NetworkErrorRetryButton;
        lambda2 = new androidx.compose.runtime.internal.a_2(1005262818, networkErrorRetryButton, false);
        paywallIcon = ChatComposables.PaywallIcon;
        lambda3 = new androidx.compose.runtime.internal.a_2(1059678434, paywallIcon, false);
        networkErrorDialogTitle = ChatComposables.NetworkErrorDialogTitle;
        lambda4 = new androidx.compose.runtime.internal.a_2(-1305058013, networkErrorDialogTitle, false);
        networkErrorDialogText = ChatComposables.NetworkErrorDialogText;
        lambda5 = new androidx.compose.runtime.internal.a_2(625172836, networkErrorDialogText, false);
    }
}
