/*
 * Calls a stored callback with the negation of ChatbotUtilsKt.isActive on a stored State,
 * evaluated afresh on each call.
 */
package ai.echo.core.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import kotlin.Unit;
import utils.ChatbotUtilsKt;

public final class NegatedBooleanAction implements Function0 {

    /**
     * Selects a branch, but both branches compute and pass the same negated value.
     */
    public final int kind;
    public final Function1 onResult;
    public final State state;


    public NegatedBooleanAction(Function1 onResult, State state, int i) {

        this.kind = i;
        this.onResult = onResult;
        this.state = state;
    }

    // Reports the inverse of the current state to the callback
    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                // For example, if isActive returns true, the callback receives false; the value is
                // boxed as a Boolean for the Function1 call.
                Boolean negated = !ChatbotUtilsKt.isActive(state);

                this.onResult.invoke(negated);

                return Unit.INSTANCE;

            default:
                Boolean negated2 = !ChatbotUtilsKt.isActive(state);
                this.onResult.invoke(negated2);
                return Unit.INSTANCE;
        }
    }
}
