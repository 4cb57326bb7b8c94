/*
 * Draws a dialog button: kind 0 calls PaywallDialogsKt.DialogConfirmButton and any other kind
 * calls PaywallDialogsKt.DialogDismissButton, each with the stored click callback and modifier.
 */
package ai.echo.core.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ButtonWrapperContent implements Function2 {

    public final int kind;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;

    public ButtonWrapperContent(Function0 onClick, androidx.compose.ui.Modifier modifier, int i, int i2) {

        // The fourth constructor argument, not the third, becomes the kind.
        this.kind = i2;

        this.onClick = onClick;
        this.modifier = modifier;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;


        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                PaywallDialogsKt.DialogConfirmButton(onClick, modifier, composer, androidx.compose.runtime.v_2.d0(1));
                return Unit.INSTANCE;
            // Reached for every kind except 0, so kinds of 1 and 5 both give the dismiss button.
            default:
                ((Integer) obj2).getClass();


                PaywallDialogsKt.DialogDismissButton(onClick, modifier, composer, androidx.compose.runtime.v_2.d0(49));
                return Unit.INSTANCE;
        }
    }
}
