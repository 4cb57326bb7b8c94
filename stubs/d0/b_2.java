// Not a library: the minifier's name b_2 for the app's R.string as the decompiled code reads it;
// each field is the app's string id of that name.
package d0;

public final class b_2 {
    public static final int limit_paywall_title = ai.echo.R.string.limit_paywall_title;
    public static final int limit_paywall_description = ai.echo.R.string.limit_paywall_description;
    public static final int attachment_paywall_title = ai.echo.R.string.attachment_paywall_title;
    public static final int attachment_paywall_description = ai.echo.R.string.attachment_paywall_description;

    private b_2() {
    }
}
