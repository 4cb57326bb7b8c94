/*
 * A no-argument callback that pairs running action with writing a Boolean into state, where kind
 * fixes both the value and the order of the two steps. Kinds 0 to 2 set false through
 * MessageOrPaywallContent.setBooleanState and then run action. Kinds 3 and 4 run action first and
 * then store TRUE. Kind 5 stores TRUE before running action. Any other kind stores FALSE first.
 */
package ai.echo.core.ui.component;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final androidx.compose.runtime.MutableState state;

    public ToggleAction(kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState, int i) {
        kind = i;
        action = function0;
        state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MessageOrPaywallContent.setBooleanState(state, false);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                MessageOrPaywallContent.setBooleanState(state, false);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                MessageOrPaywallContent.setBooleanState(state, false);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 3: {
                // action runs before the flag is set here, so if action throws, state keeps its
                // previous value.
                action.invoke();
                Boolean b = Boolean.TRUE;
                state.setValue(b);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                action.invoke();
                Boolean b = Boolean.TRUE;
                state.setValue(b);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // The flag is set before action runs, so it stays TRUE even if action throws.
                Boolean b = Boolean.TRUE;
                state.setValue(b);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Every unlisted kind clears the flag first and then runs action, so it stays
                // FALSE even if action throws.
                Boolean b = Boolean.FALSE;
                state.setValue(b);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
