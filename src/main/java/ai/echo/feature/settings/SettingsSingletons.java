package ai.echo.feature.settings;

public abstract class SettingsSingletons {
    /**
     * Each holder pairs a fixed key with a shared content lambda; the false argument is passed
     * unchanged to the holder.
     */
    public static final androidx.compose.runtime.internal.a_2 PRO_KEY_ITEM = new androidx.compose.runtime.internal.a_2(1346502304, SettingsContentLambda.PRO_KEY_TITLE, false);
    public static final androidx.compose.runtime.internal.a_2 ITEM_ONE = new androidx.compose.runtime.internal.a_2(694418538, DialogButtonContent.CONFIRM, false);
    public static final androidx.compose.runtime.internal.a_2 ITEM_TWO = new androidx.compose.runtime.internal.a_2(556231839, DialogButtonContent.DISMISS, false);
}
