/*
 * Holds two static wrappers, built once at class load, each pairing its own integer key and a
 * false flag with the update button and plus icon instances.
 */
package ai.echo.feature.ancestryanalyzer.component;

public abstract class SendSingletons {
    public static final androidx.compose.runtime.internal.a_2 lambda_1 = new androidx.compose.runtime.internal.a_2(1309956780, AttachmentButtonContent.AttachmentUpdateButtonContent, false);
    public static final androidx.compose.runtime.internal.a_2 lambda_2 = new androidx.compose.runtime.internal.a_2(1454366475, AttachmentButtonContent.PlusIconContent, false);
}
