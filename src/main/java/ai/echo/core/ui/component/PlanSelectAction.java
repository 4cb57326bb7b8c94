/*
 * Implements the plan callback as a Function1 over Object. invoke stores the product id in the
 * shared selection, then asks the view model to start the purchase for that id.
 */
package ai.echo.core.ui.component;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a plan of the list, or on the trial switch: the plan with that product id becomes the
 * selection and its purchase starts from the activity that the context wraps.
 */
public final class PlanSelectAction implements Function1<Object, Object> {
    public final PaywallViewModel viewModel;
    public final Context context;
    public final MutableState<Object> selection;

    @SuppressWarnings("unchecked")
    public PlanSelectAction(PaywallViewModel viewModel, Context context, MutableState<?> selection) {
        this.viewModel = viewModel;
        this.context = context;
        this.selection = (MutableState<Object>) selection;
    }

    @Override
    public Object invoke(Object productId) {
        selection.setValue(productId);
        // The id must be a String; any other value throws ClassCastException here, after the
        // selection has already changed.
        viewModel.startPurchase(io.ktor.http.cio.e_2.j(context), (String) productId);
        return Unit.INSTANCE;
    }
}
