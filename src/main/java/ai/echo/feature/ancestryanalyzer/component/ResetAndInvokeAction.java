/*
 * Sets visibleState to false and then runs the stored action; both switch branches do the same, so
 * every kind value takes this path.
 */
package ai.echo.feature.ancestryanalyzer.component;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndInvokeAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState visibleState;

    public ResetAndInvokeAction(Function0 action, MutableState visibleState, int kind) {
        this.kind = kind;
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is cleared before the action runs, so it is already false even if the
                // action throws.
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
