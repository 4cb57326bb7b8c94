/*
 * Holds two static a_2 instances, each combining an integer key, a DialogButtonSlot constant
 * (CANCEL or CONFIRM) and false.
 */
package ai.echo.feature.settings;

public abstract class SettingsSingletons {
    public static final androidx.compose.runtime.internal.a_2 ITEM_ONE = new androidx.compose.runtime.internal.a_2(694418538, DialogButtonSlot.CANCEL, false);
    public static final androidx.compose.runtime.internal.a_2 ITEM_TWO = new androidx.compose.runtime.internal.a_2(556231839, DialogButtonSlot.CONFIRM, false);
}
