/*
 * Holds four shared static androidx.compose.runtime.internal.a_2 values. Each is created once at
 * class initialization from its own int constant, a lambda from ComposeSlotLambdas or
 * ComposeSlotContent, and false; the class has no instance members.
 */
package ai.echo.core.ui.component;

public abstract class ComposableSlots2 {

    public static final androidx.compose.runtime.internal.a_2 contentOne = new androidx.compose.runtime.internal.a_2(-323592324, ComposeSlotLambdas.DefaultTextButtonCopy, false);
    public static final androidx.compose.runtime.internal.a_2 contentTwo = new androidx.compose.runtime.internal.a_2(951346749, ComposeSlotContent.PaywallOffersFailureRetryButton, false);
    public static final androidx.compose.runtime.internal.a_2 contentThree = new androidx.compose.runtime.internal.a_2(1833347016, ComposeSlotLambdas.PaywallOffersFailureDialog, false);
    public static final androidx.compose.runtime.internal.a_2 contentFour = new androidx.compose.runtime.internal.a_2(1596729191, ComposeSlotLambdas.SettingsTextButton, false);
}
