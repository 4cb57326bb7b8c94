/*
 * Holds two static wrappers, built once at class load, each pairing its own integer key and a
 * false flag with the label and icon instances of AttachmentButtonContent.
 */
package ai.echo.feature.ancestryanalyzer.component;

public abstract class AttachmentButtonSingletons {
    public static final androidx.compose.runtime.internal.a_2 lambda_1 = new androidx.compose.runtime.internal.a_2(-140709874, AttachmentButtonContent.AttachmentButtonLabelContent, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_2 = new androidx.compose.runtime.internal.a_2(3699821, AttachmentButtonContent.AttachmentButtonIconContent, false);
}
