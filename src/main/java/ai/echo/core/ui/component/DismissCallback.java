/*
 * Runs the no-argument callback currently held in a Compose State each time it is called, and
 * ignores its own argument.
 */
package ai.echo.core.ui.component;

import java.util.List;

public final class DismissCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public final androidx.compose.runtime.State callback;

    public DismissCallback(androidx.compose.runtime.State callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The State is read at each call, so the latest callback runs. Both modes behave the same
        // way, and the held value must be a Function0 or the cast throws.
        androidx.compose.runtime.State callbackState = this.callback;
        int mode = this.mode;
        switch (mode) {
            case 0:
                List list = MessageInputKt.listeningTextIds;
                ((kotlin.jvm.functions.Function0) callbackState.getValue()).invoke();
                break;
            default:
                List list2 = MessageInputKt.listeningTextIds;
                ((kotlin.jvm.functions.Function0) callbackState.getValue()).invoke();
                break;
        }
        return unit;
    }
}
