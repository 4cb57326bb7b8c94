/*
 * Binds a paywall view model to one of two user actions, selected by kind at construction. Kinds
 * 0, 2, 5 and 6 restore subscriptions and log "proRestore". Kinds 1, 3 and 4, and any other value,
 * reload subscriptions and log "proFailureRetry". In every branch the action is called before the
 * log, and invoke returns Unit.
 */
package ai.echo.core.ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaywallActions implements Function0 {
    /**
     * The kind is not range-checked, so a value such as 7 or -1 falls to the default branch and
     * takes the retry path.
     */
    public final int kind;
    public final PaywallViewModel paywallViewModel;

    public PaywallActions(final PaywallViewModel var1, int var2) {
        this.kind = var2;
        this.paywallViewModel = var1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PaywallViewModel viewModel = this.paywallViewModel;
                // Restore is requested before the event is logged, so if restoreSubscriptions
                // throws, no "proRestore" event is recorded.
                viewModel.restoreSubscriptions();
                viewModel.logEvent("proRestore");
                return Unit.INSTANCE;
            }
            case 1: {
                PaywallViewModel viewModel = this.paywallViewModel;
                // Retry calls loadSubscriptions before logging, so if the reload throws,
                // "proFailureRetry" is not logged for that attempt.
                viewModel.loadSubscriptions();
                viewModel.logEvent("proFailureRetry");
                return Unit.INSTANCE;
            }
            case 2: {
                PaywallViewModel viewModel = this.paywallViewModel;
                viewModel.restoreSubscriptions();
                viewModel.logEvent("proRestore");
                return Unit.INSTANCE;
            }
            case 3: {
                PaywallViewModel viewModel = this.paywallViewModel;
                viewModel.loadSubscriptions();
                viewModel.logEvent("proFailureRetry");
                return Unit.INSTANCE;
            }
            case 4: {
                PaywallViewModel viewModel = this.paywallViewModel;
                viewModel.loadSubscriptions();
                viewModel.logEvent("proFailureRetry");
                return Unit.INSTANCE;
            }
            case 5: {
                PaywallViewModel viewModel = this.paywallViewModel;
                viewModel.restoreSubscriptions();
                viewModel.logEvent("proRestore");
                return Unit.INSTANCE;
            }
            case 6: {
                PaywallViewModel viewModel = this.paywallViewModel;
                viewModel.restoreSubscriptions();
                viewModel.logEvent("proRestore");
                return Unit.INSTANCE;
            }
            default: {
                PaywallViewModel viewModel = this.paywallViewModel;
                viewModel.loadSubscriptions();
                viewModel.logEvent("proFailureRetry");
                return Unit.INSTANCE;
            }
        }
    }
}
