/*
 * Defers a one-argument callback: invoke passes the stored DiscoverSection to action and returns
 * Unit.INSTANCE, discarding action's own result. The mode value picks a switch branch, but both
 * branches make the same call.
 */
package ai.echo.feature.discover;

import app.chat.model.DiscoverSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DiscoverActionRunner implements Function0 {
    public final int mode;
    public final Function1 action;
    public final DiscoverSection state;

    public DiscoverActionRunner(Function1 action, DiscoverSection state, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.action.invoke(this.state);
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke(this.state);
                return Unit.INSTANCE;
            }
        }
    }
}
