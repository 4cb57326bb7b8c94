/*
 * Wraps a purchase request as a no-argument callback. invoke() passes the result of e_2.j on the
 * stored Context, together with the plan's id, to PaywallViewModel.purchase and returns Unit. The
 * path is chosen by caseIndex, which is fixed when the object is built.
 */
package ai.echo.core.ui.component;

import android.content.Context;
import billing.SubscriptionPlan;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLinkAction implements Function0 {
    public final int caseIndex;
    public final PaywallViewModel viewModel;
    public final Context context;
    public final SubscriptionPlan linkInfo;

    public ActivityLinkAction(PaywallViewModel viewModel, Context context, SubscriptionPlan subscriptionPlan, int i) {
        this.caseIndex = i;
        this.viewModel = viewModel;
        this.context = context;
        this.linkInfo = subscriptionPlan;
    }

    @Override
    public final Object invoke() {
        // Only index 0 accepts a null plan, and then it does nothing. Index 1 and every other
        // index read linkInfo.id directly, so they need a non-null plan.
        switch (this.caseIndex) {
            case 0:
                SubscriptionPlan subscriptionPlan = this.linkInfo;
                if (subscriptionPlan != null) {
                    this.viewModel.purchase(io.ktor.http.cio.e_2.j(this.context), subscriptionPlan.id);
                }
                return Unit.INSTANCE;
            case 1:
                this.viewModel.purchase(io.ktor.http.cio.e_2.j(this.context), this.linkInfo.id);
                return Unit.INSTANCE;
            default:
                this.viewModel.purchase(io.ktor.http.cio.e_2.j(this.context), this.linkInfo.id);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always yields index 0, the path that tolerates a null plan.
     */
    public ActivityLinkAction(SubscriptionPlan subscriptionPlan, PaywallViewModel paywallViewModel, Context context) {
        this.caseIndex = 0;
        this.linkInfo = subscriptionPlan;
        this.viewModel = paywallViewModel;
        this.context = context;
    }
}
