/*
 * Holds two static wrappers, built once at class load, each pairing its own integer key and a
 * false flag with the image and attachment icon instances of AttachmentButtonContent.
 */
package ai.echo.feature.ancestryanalyzer.component;

public abstract class AttachmentSingletons {
    public static final androidx.compose.runtime.internal.a_2 lambda_1 = new androidx.compose.runtime.internal.a_2(1455028202, AttachmentButtonContent.ImageIconContent, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_2 = new androidx.compose.runtime.internal.a_2(-296543588, AttachmentButtonContent.AttachmentIconContent, false);
}
