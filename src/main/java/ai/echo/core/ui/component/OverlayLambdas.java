/*
 * Creates two shared a_2 objects once at class load. lambda0 wraps ContentLambda2.ImageContent and
 * lambda1 wraps ContentLambda2.ImageOverlayContent, each with its own fixed integer and false.
 */
package ai.echo.core.ui.component;

public abstract class OverlayLambdas {
    public static final androidx.compose.runtime.internal.a_2 lambda0;
    public static final androidx.compose.runtime.internal.a_2 lambda1;

    static {
        ContentLambda2 imageContent = ContentLambda2.ImageContent;
        lambda0 = new androidx.compose.runtime.internal.a_2(1659175814, imageContent, false);
        ContentLambda2 imageOverlayContent = ContentLambda2.ImageOverlayContent;
        lambda1 = new androidx.compose.runtime.internal.a_2(-1779141339, imageOverlayContent, false);
    }
}
