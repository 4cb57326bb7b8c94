/*
 * Runs a stored Function0 when invoked. Kinds 0 and 1 accept a null action, while every other kind
 * calls the action directly.
 */
package ai.echo.core.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OptionalActionRunner implements Function0 {

    public final int kind;
    public final Function0 action;


    public OptionalActionRunner(int kind, Function0 action) {
        this.kind = kind;

        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The field is read into a local once, so the null check and the call see the same
                // reference.
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 action2 = this.action;
                if (action2 != null) {
                    action2.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                // There is no null check here: a null action throws NullPointerException for kind
                // 2, kind 3 or any other value.
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
