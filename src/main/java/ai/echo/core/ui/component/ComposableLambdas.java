/*
 * Builds five shared a_2 objects in a static initializer. Each wraps one constant content entry
 * together with its own fixed integer and false. Four entries come from ComposeContentLambda2, and
 * lambda1 comes from ContentLambda2.ButtonContent. The fields are static final, so each object is
 * created once at class load and the same instance reaches every caller.
 */
package ai.echo.core.ui.component;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.a_2 lambda0;
    public static final androidx.compose.runtime.internal.a_2 lambda1;
    public static final androidx.compose.runtime.internal.a_2 lambda2;
    public static final androidx.compose.runtime.internal.a_2 lambda3;
    public static final androidx.compose.runtime.internal.a_2 lambda4;

    static {
        // Each field pairs one fixed integer with one content constant. Moving an integer to
        // another line changes what that a_2 is built with.
        ComposeContentLambda2 content = ComposeContentLambda2.DefaultTextButtonEleven;
        lambda0 = new androidx.compose.runtime.internal.a_2(871679781, content, false);
        ContentLambda2 buttonContent = ContentLambda2.ButtonContent;
        lambda1 = new androidx.compose.runtime.internal.a_2(-1703444488, buttonContent, false);
        ComposeContentLambda2 content1 = ComposeContentLambda2.PaywallOffersFailureDialogTwelve;
        lambda2 = new androidx.compose.runtime.internal.a_2(2045243157, content1, false);
        ComposeContentLambda2 content2 = ComposeContentLambda2.SettingsTextButtonThirteen;
        lambda3 = new androidx.compose.runtime.internal.a_2(4568052, content2, false);
        ComposeContentLambda2 content3 = ComposeContentLambda2.DefaultTextButtonFourteen;
        lambda4 = new androidx.compose.runtime.internal.a_2(-491656624, content3, false);
    }
}
