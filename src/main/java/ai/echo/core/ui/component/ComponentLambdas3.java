/*
 * Holds eight static androidx.compose.runtime.internal.a_2 values. Each is built once, when the
 * class is first initialized, from its own int constant, a lambda taken from ComposeSlotContent or
 * ComposeSlotLambdas, and false. Callers share these instances rather than building new ones.
 */
package ai.echo.core.ui.component;

/**
 * The class is abstract and has only static fields, so code uses it through those fields and never
 * creates an instance.
 */
public abstract class ComponentLambdas3 {


    /**
     * Reading any one field initializes all eight. That in turn initializes ComposeSlotContent and
     * ComposeSlotLambdas so their lambdas can be read.
     */
    public static final androidx.compose.runtime.internal.a_2 contentOne = new androidx.compose.runtime.internal.a_2(1999310543, ComposeSlotContent.ScrollBackgroundAnimation, false);
    public static final androidx.compose.runtime.internal.a_2 contentTwo = new androidx.compose.runtime.internal.a_2(343587341, ComposeSlotLambdas.Lambdas3ContentTwo, false);
    public static final androidx.compose.runtime.internal.a_2 contentThree = new androidx.compose.runtime.internal.a_2(-1497358423, ComposeSlotLambdas.Lambdas3ContentThree, false);
    public static final androidx.compose.runtime.internal.a_2 contentFour = new androidx.compose.runtime.internal.a_2(966521399, ComposeSlotLambdas.Lambdas3ContentFour, false);
    public static final androidx.compose.runtime.internal.a_2 contentFive = new androidx.compose.runtime.internal.a_2(1014507642, ComposeSlotContent.PaywallOffersRetryButton, false);
    public static final androidx.compose.runtime.internal.a_2 contentSix = new androidx.compose.runtime.internal.a_2(-1239594670, ComposeSlotLambdas.PaywallOffersFailureDialogSeven, false);
    public static final androidx.compose.runtime.internal.a_2 contentSeven = new androidx.compose.runtime.internal.a_2(2018256049, ComposeSlotLambdas.SettingsTextButtonEight, false);
    public static final androidx.compose.runtime.internal.a_2 contentEight = new androidx.compose.runtime.internal.a_2(-1402381135, ComposeSlotLambdas.Lambdas3ContentEight, false);


}
