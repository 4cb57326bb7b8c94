/*
 * Defers a call to PaywallDialogsKt.FlagStoreDialog until Compose invokes it, passing the stored
 * action, modifier and FlagStore with the Composer. Both branches of invoke make the same call
 * with the fixed value 1, so the variant chosen at construction does not change what is shown.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambdaWrapper implements Function2 {
    public final int variant;
    public final Function0 action;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds the FlagStore handed to the dialog, whatever the field name suggests.
     */
    public final FlagStore params;

    public ComposeLambdaWrapper(Function0 function0, androidx.compose.ui.Modifier modifierElement, FlagStore flagStore, int i, int i2) {
        this.variant = i2;
        this.action = function0;
        this.modifier = modifierElement;
        this.params = flagStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composerScope = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only checked by its cast and is never read.
                PaywallDialogsKt.FlagStoreDialog(this.action, this.modifier, this.params, composerScope, v_2.d0(1));
                return Unit.INSTANCE;
            default:
                Composer composerScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PaywallDialogsKt.FlagStoreDialog(this.action, this.modifier, this.params, composerScope2, v_2.d0(1));
                return Unit.INSTANCE;
        }
    }
}
