/*
 * Keeps three static composable wrappers for header, body and footer content, each built once when
 * the class loads.
 */
package ai.echo.core.ui.component;

public abstract class ComposableLambdaCache {
    public static final androidx.compose.runtime.internal.a_2 headerLambda;
    public static final androidx.compose.runtime.internal.a_2 bodyLambda;
    public static final androidx.compose.runtime.internal.a_2 footerLambda;

    static {
        ComposeSlotContent composeSlotContent = ComposeSlotContent.HEADER;
        // Each wrapper gets a fixed int key, its content object and false. Header and body take
        // ComposeSlotContent constants, and the footer takes a ComposeContentLambda2 constant.
        headerLambda = new androidx.compose.runtime.internal.a_2(1973722200, composeSlotContent, false);
        ComposeSlotContent composeSlotContent2 = ComposeSlotContent.BODY;
        bodyLambda = new androidx.compose.runtime.internal.a_2(321779661, composeSlotContent2, false);
        ComposeContentLambda2 composeContentLambda2 = ComposeContentLambda2.FOOTER;
        footerLambda = new androidx.compose.runtime.internal.a_2(68366350, composeContentLambda2, false);
    }
}
