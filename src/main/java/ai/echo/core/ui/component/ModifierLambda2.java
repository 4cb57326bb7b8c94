/*
 * Defers one of two composables that take an action and a modifier: variant 0 calls
 * MessageInputLayoutKt.InputActionButton and any other variant calls
 * PaywallDialogsKt.ActionDialog. The third constructor argument is stored as param and the fourth
 * selects the variant.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ModifierLambda2 implements Function2 {
    public final int variant;
    public final Function0 action;
    public final androidx.compose.ui.Modifier modifier;
    public final int param;

    public ModifierLambda2(Function0 function0, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.action = function0;
        this.modifier = modifier;
        this.param = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composerScope = (Composer) obj;
                ((Integer) obj2).getClass();
                // param has its low bit set before v_2.d0, so 0 becomes 1 and 4 becomes 5; the
                // default branch does the same.
                MessageInputLayoutKt.InputActionButton(this.action, this.modifier, composerScope, v_2.d0(this.param | 1));
                return Unit.INSTANCE;
            default:
                Composer composerScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PaywallDialogsKt.ActionDialog(this.action, this.modifier, composerScope2, v_2.d0(this.param | 1));
                return Unit.INSTANCE;
        }
    }
}
