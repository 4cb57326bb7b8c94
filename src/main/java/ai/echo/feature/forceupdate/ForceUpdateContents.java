/*
 * Builds two static composable wrappers once, when the class loads. Each wrapper pairs a fixed
 * integer key with a singleton content object and false.
 */
package ai.echo.feature.forceupdate;

public abstract class ForceUpdateContents {
    public static final androidx.compose.runtime.internal.a_2 frameContent;
    public static final androidx.compose.runtime.internal.a_2 textContent;

    static {
        ForceUpdateButtonContent buttonContent = ForceUpdateButtonContent.INSTANCE;
        // The frameContent field wraps the button content, and textContent wraps the dialog
        // content.
        frameContent = new androidx.compose.runtime.internal.a_2(616064487, buttonContent, false);
        ForceUpdateDialogContent dialogContent = ForceUpdateDialogContent.INSTANCE;
        textContent = new androidx.compose.runtime.internal.a_2(1452885965, dialogContent, false);
    }
}
