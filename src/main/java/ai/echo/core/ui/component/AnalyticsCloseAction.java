/*
 * Wraps a no-argument callback so that calling it first runs the callback and then logs an
 * analytics event through the paywall view model. The index fixed at construction picks the event
 * name. Indices 0, 2 and 5 log "proClose". Indices 1, 3 and 4, and any other value, log
 * "proFailureDismiss". Each event carries an empty parameter array, and invoke always returns
 * Unit.
 */
package ai.echo.core.ui.component;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnalyticsCloseAction implements Function0 {
    /**
     * The index is not range-checked, so a value such as 6 or -1 takes the default branch and logs
     * "proFailureDismiss".
     */
    public final int index;
    public final Function0 onAction;
    public final PaywallViewModel paywallViewModel;

    public AnalyticsCloseAction(final Function0 onAction, PaywallViewModel paywallViewModel, int i) {
        this.index = i;
        this.onAction = onAction;
        this.paywallViewModel = paywallViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // The callback runs before logging, so if the callback throws, no event is logged
                // for that call.
                onAction.invoke();
                Pair[] params = new Pair[0];
                paywallViewModel.logEvent("proClose", params);
                return Unit.INSTANCE;
            }
            case 1: {
                onAction.invoke();
                Pair[] params = new Pair[0];
                paywallViewModel.logEvent("proFailureDismiss", params);
                return Unit.INSTANCE;
            }
            case 2: {
                onAction.invoke();
                Pair[] params = new Pair[0];
                paywallViewModel.logEvent("proClose", params);
                return Unit.INSTANCE;
            }
            case 3: {
                onAction.invoke();
                Pair[] params = new Pair[0];
                paywallViewModel.logEvent("proFailureDismiss", params);
                return Unit.INSTANCE;
            }
            case 4: {
                onAction.invoke();
                Pair[] params = new Pair[0];
                paywallViewModel.logEvent("proFailureDismiss", params);
                return Unit.INSTANCE;
            }
            case 5: {
                onAction.invoke();
                Pair[] params = new Pair[0];
                paywallViewModel.logEvent("proClose", params);
                return Unit.INSTANCE;
            }
            default: {
                onAction.invoke();
                Pair[] params = new Pair[0];
                paywallViewModel.logEvent("proFailureDismiss", params);
                return Unit.INSTANCE;
            }
        }
    }
}
