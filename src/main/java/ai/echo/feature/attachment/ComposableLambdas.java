/*
 * Holds one static a_2 wrapping AttachmentSnackbar.INSTANCE, created once when the class loads.
 */
package ai.echo.feature.attachment;

public abstract class ComposableLambdas {

    public static final androidx.compose.runtime.internal.a_2 attachmentLambda = new androidx.compose.runtime.internal.a_2(1579842101, AttachmentSnackbar.INSTANCE, false);
}
