/*
 * Holds two static a_2 instances, each built from an integer key, a shared SettingsContentLambda
 * (SETTINGS_TITLE or NAVIGATION_ICON) and false.
 */
package ai.echo.feature.settings;

public abstract class SettingsPreviewSingletons {
    public static final androidx.compose.runtime.internal.a_2 TITLE_CONTENT = new androidx.compose.runtime.internal.a_2(2095319815, SettingsContentLambda.SETTINGS_TITLE, false);
    public static final androidx.compose.runtime.internal.a_2 TOP_BAR_CONTENT = new androidx.compose.runtime.internal.a_2(-1695757722, SettingsContentLambda.NAVIGATION_ICON, false);
}
