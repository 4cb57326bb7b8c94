/*
 * A Function0 bound to a boolean and a Function1. Every kind passes the negation of the stored
 * value and returns Unit, so a stored false delivers true and a stored true delivers false.
 * Because value is final, repeated calls keep sending the same result until a new action is built.
 */
package ai.echo.feature.chat.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final Function1 onToggle;
    public final boolean value;

    public ToggleStateAction(Function1 onToggle, boolean value, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean toggled = !this.value;
                this.onToggle.invoke(toggled);
                return Unit.INSTANCE;
            default:
                Boolean toggled2 = !this.value;
                this.onToggle.invoke(toggled2);
                return Unit.INSTANCE;
        }
    }
}
