/*
 * Answers a yes/no question about a SheetState, chosen by kind. Kind 0 reports true when the swipe
 * state has no animation running. Any other kind reports isVisible, and the result is boxed to
 * Boolean.
 */
package ai.echo.core.ui.component;

import kotlin.jvm.functions.Function0;

public final class StateQuery implements Function0 {
    public final int kind;
    public final SheetState owner;

    public StateQuery(SheetState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // True while no target value is pending
                return !(owner.getSwipeState().isAnimationRunning());
            // Kind 1, the default branch and negative values all return the same isVisible result.
            case 1:
                return owner.isVisible();
            default:
                return owner.isVisible();
        }
    }
}
