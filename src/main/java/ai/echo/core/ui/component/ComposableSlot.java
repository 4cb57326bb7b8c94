/*
 * Holds one shared a_2 value, built at class initialization from
 * ComposeSlotLambdas.SlotContentOne.
 */
package ai.echo.core.ui.component;

public abstract class ComposableSlot {

    public static final androidx.compose.runtime.internal.a_2 contentOne = new androidx.compose.runtime.internal.a_2(-1259920473, ComposeSlotLambdas.SlotContentOne, false);
}
