/*
 * A no-argument close action for the pro screen. It calls onDismiss and logs a proClose event with
 * an empty parameter array on the view model. Kinds 0 to 2 act only when the state's
 * PaywallUiState reports no purchase in progress, and they dismiss before logging. Any other kind
 * skips that check and sets the state to FALSE, then logs, then dismisses. The first constructor
 * always picks that path, through kind 3.
 */
package ai.echo.core.ui.component;

import kotlin.Pair;

public final class ProDismissAction implements functions.Function0 {
    public final int kind;
    public final PaywallViewModel2 analytics;
    public final functions.Function0 onDismiss;
    public final androidx.compose.runtime.c1_2 state;

    /**
     * Fixes kind at 3, so the holder passed here must accept a Boolean, since the default branch
     * writes FALSE into it.
     */
    public ProDismissAction(PaywallViewModel2 paywallViewModel2, functions.Function0 function0, androidx.compose.runtime.c1_2 mutableState) {
        kind = 3;
        analytics = paywallViewModel2;
        onDismiss = function0;
        state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // While a purchase is in progress, the tap is ignored: nothing is dismissed or
                // logged.
                if (!((PaywallUiState) state.getValue()).purchaseInProgress) {
                    onDismiss.invoke();
                    Pair[] pairs = new Pair[0];
                    analytics.logEvent("proClose", pairs);
                    break;
                }
                break;
            case 1:
                if (!((PaywallUiState) state.getValue()).purchaseInProgress) {
                    onDismiss.invoke();
                    Pair[] pairs = new Pair[0];
                    analytics.logEvent("proClose", pairs);
                    break;
                }
                break;
            case 2:
                if (!((PaywallUiState) state.getValue()).purchaseInProgress) {
                    onDismiss.invoke();
                    Pair[] pairs = new Pair[0];
                    analytics.logEvent("proClose", pairs);
                    break;
                }
                break;
            default:
                // Here state holds a Boolean rather than a PaywallUiState. The flag is cleared
                // before the event is logged and the screen is dismissed.
                Boolean b = Boolean.FALSE;
                state.setValue(b);
                Pair[] pairs = new Pair[0];
                analytics.logEvent("proClose", pairs);
                onDismiss.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The caller supplies kind. Kinds 0 to 2 need a state whose value is a PaywallUiState, or the
     * cast in invoke throws ClassCastException.
     */
    public ProDismissAction(functions.Function0 function0, PaywallViewModel2 paywallViewModel2, androidx.compose.runtime.c1_2 mutableState, int i) {
        kind = i;
        onDismiss = function0;
        analytics = paywallViewModel2;
        state = mutableState;
    }
}
