/*
 * Holds what the purchase button needs, so that the purchase starts only when the button is tapped
 * and not when the action is built.
 */
package ai.echo.core.ui.component;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The purchase button's action: buys the plan whose product id the selection holds, from the
 * activity that the context wraps.
 */
public final class BillingCheckoutAction implements Function0<Unit> {
    public final PaywallViewModel viewModel;
    public final Context context;
    public final MutableState<?> selection;

    public BillingCheckoutAction(PaywallViewModel viewModel, Context context, MutableState<?> selection) {
        this.viewModel = viewModel;
        this.context = context;
        this.selection = selection;
    }

    @Override
    public Unit invoke() {
        // The selection is read at each tap, so the latest choice is bought; a value that is not a
        // String fails the cast with ClassCastException.
        viewModel.startPurchase(io.ktor.http.cio.e_2.j(context), (String) selection.getValue());
        return Unit.INSTANCE;
    }
}
