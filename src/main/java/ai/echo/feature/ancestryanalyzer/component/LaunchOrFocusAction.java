/*
 * Bundles two actions behind an integer kind. Kind 0 passes a new block holding the lazy list
 * state, with the stored scope, to d0_2.w. Any other kind calls b() on the stored focus object and
 * then sets the boolean state to true. The two Object fields change type with kind, so a caller
 * that pairs the wrong values with a kind gets a ClassCastException on invoke.
 */
package ai.echo.feature.ancestryanalyzer.component;

import androidx.compose.runtime.c1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.d0_2;

public final class LaunchOrFocusAction implements Function0 {
    public final int kind;
    public final Object scopeOrFocus;
    public final Object focusedState;

    public LaunchOrFocusAction(int kind, Object scopeOrFocus, Object state) {
        this.kind = kind;
        this.scopeOrFocus = scopeOrFocus;
        this.focusedState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MessageListLayoutKt$MessageListLayout$1$4$1$1$1 scrollBlock = new MessageListLayoutKt$MessageListLayout$1$4$1$1$1((androidx.compose.foundation.lazy.n) this.focusedState, null);
                d0_2.w((oi.c_2)this.scopeOrFocus, null, scrollBlock, 3);
                break;
            // b() runs before the state is set, so if b() throws, the state keeps its old value.
            default:
                ((androidx.compose.ui.focus.h_2)((androidx.compose.ui.focus.f_2)this.scopeOrFocus)).b();
                ((c1_2)this.focusedState).setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
