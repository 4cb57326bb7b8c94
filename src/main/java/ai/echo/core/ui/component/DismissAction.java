/*
 * Implements Function0. It sets the captured expanded state to false through
 * MessageOrPaywallContent.setBooleanState, then passes the captured Attachment to onSelect. Both
 * switch branches perform the same two steps.
 */
package ai.echo.core.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.chat.model.Attachment;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Attachment item;
    public final androidx.compose.runtime.MutableState expanded;

    public DismissAction(Function1 function1, Attachment attachment, androidx.compose.runtime.MutableState expandedState, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.item = attachment;
        this.expanded = expandedState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Because the state is set first, it is already false when onSelect runs, even if
                // onSelect then throws.
                MessageOrPaywallContent.setBooleanState(this.expanded, false);
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
            default:
                MessageOrPaywallContent.setBooleanState(this.expanded, false);
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
