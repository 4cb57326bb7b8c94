/*
 * Runs one of two actions chosen by actionType; target and state are untyped and cast inside each
 * branch, so callers must pass the types that branch expects.
 */
package ai.echo.feature.chat;

import ai.echo.app.navigation.NavigationAction;
import ai.echo.core.ui.component.SheetState;

import androidx.compose.runtime.c1_2;

import base.Unit;

import functions.Function0;

public final class ChatDismissAction implements Function0 {
    public final int actionType;
    public final Object target;
    public final Object state;

    public ChatDismissAction(int actionType, Object target, Object state) {
        this.actionType = actionType;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (actionType) {
            case 0:
                // Case 0 reads state as a SheetState and target as a c0_2, wraps the sheet in a
                // new ChatScreenKt$ChatScreen$10$2$1$1 and passes it to d0_2.w.
                ChatScreenKt$ChatScreen$10$2$1$1 context = new ChatScreenKt$ChatScreen$10$2$1$1((SheetState) state, null);
                kotlinx.coroutines.d0_2.w((kotlinx.coroutines.c0_2) target, null, context, 3);
                return Unit.INSTANCE;
            // Any actionType other than 0 lands here, and the flag is set to false before target
            // runs.
            default:
                ((c1_2) state).setValue(Boolean.FALSE);
                ((NavigationAction) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
