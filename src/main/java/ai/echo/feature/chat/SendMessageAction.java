/*
 * Action that passes a ChatScreenKt$ChatScreen$10$1$1$1 built around the sheet state to d0_2.w
 * with the given scope, then calls onStart and onFinish.
 */
package ai.echo.feature.chat;

import ai.echo.core.ui.component.SheetState;

import base.Unit;

import functions.Function0;

public final class SendMessageAction implements Function0 {
    public final kotlinx.coroutines.c0_2 scope;
    public final Function0 onStart;
    public final Function0 onFinish;
    public final SheetState snackbarState;

    public SendMessageAction(kotlinx.coroutines.c0_2 scope, Function0 onStart, Function0 onFinish, SheetState snackbarState) {
        this.scope = scope;
        this.onStart = onStart;
        this.onFinish = onFinish;
        this.snackbarState = snackbarState;
    }

    @Override
    public final Object invoke() {
        ChatScreenKt$ChatScreen$10$1$1$1 context = new ChatScreenKt$ChatScreen$10$1$1$1(snackbarState, null);
        kotlinx.coroutines.d0_2.w(scope, null, context, 3);
        // onStart always runs before onFinish, and both run only after d0_2.w has returned.
        onStart.invoke();
        onFinish.invoke();
        return Unit.INSTANCE;
    }
}
