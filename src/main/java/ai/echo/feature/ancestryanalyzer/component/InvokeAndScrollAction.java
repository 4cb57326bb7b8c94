/*
 * Runs the caller's action and then passes a new block holding the lazy list state, together with
 * the stored scope, to d0_2.w. The action runs synchronously first, so whatever it changes is
 * already in place before that block is handed off.
 */
package ai.echo.feature.ancestryanalyzer.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.d0_2;

public final class InvokeAndScrollAction implements Function0 {
    public final Function0 action;
    public final oi.c_2 scope;
    public final androidx.compose.foundation.lazy.n listState;

    public InvokeAndScrollAction(Function0 action, oi.c_2 scope, androidx.compose.foundation.lazy.n listState) {
        this.action = action;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        // A fresh block is built on every call, so repeated invocations never share one instance.
        MessageListLayoutKt$MessageListLayout$1$4$2$1$1 scrollBlock = new MessageListLayoutKt$MessageListLayout$1$4$2$1$1(this.listState, null);
        d0_2.w(this.scope, null, scrollBlock, 3);
        return Unit.INSTANCE;
    }
}
