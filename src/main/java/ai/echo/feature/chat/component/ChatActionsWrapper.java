/*
 * A Function2 that, when invoked with a Composer, renders ChatComponents.ExitUnlockDialog with the
 * three callbacks and the h0.f_2 value captured at construction, then returns Unit.
 */
package ai.echo.feature.chat.component;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatActionsWrapper implements Function2 {
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onRetry;
    public final h0.f_2 state;

    public ChatActionsWrapper(Function0 onCancel, Function0 onConfirm, Function0 onRetry, h0.f_2 state, int changed) {
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The last argument to ExitUnlockDialog comes from d0 applied to the fixed constant 7, not
        // from the int passed to invoke.
        int changedFlags = androidx.compose.runtime.v_2.d0(7);
        Function0 retry = this.onRetry;
        h0.f_2 state = this.state;
        ChatComponents.ExitUnlockDialog(this.onCancel, this.onConfirm, retry, state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
