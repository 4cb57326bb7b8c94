/*
 * Holds two static wrappers, built once at class load, each pairing its own integer key and a
 * false flag with the send button and send icon instances.
 */
package ai.echo.feature.ancestryanalyzer.component;

public abstract class SendIconSingletons {
    public static final androidx.compose.runtime.internal.a_2 lambda_1 = new androidx.compose.runtime.internal.a_2(-1638952870, AttachmentButtonContent.SendButtonContent, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_2 = new androidx.compose.runtime.internal.a_2(-1853782023, AttachmentButtonContent.SendIconContent, false);
}
