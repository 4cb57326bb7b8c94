/*
 * Implements Function0. It sets the captured loading state to false, gets an Activity from the
 * captured Context through e_2.j, and passes that Activity with the plan's details to
 * authHelper.launch.
 */
package ai.echo.core.ui.component;

import android.app.Activity;
import android.content.Context;
import billing.SubscriptionPlan;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SignInAction implements Function0 {
    public final PaywallViewModel2 authHelper;
    public final Context context;
    public final SubscriptionPlan launcherRequest;
    public final androidx.compose.runtime.c1_2 loading;

    public SignInAction(PaywallViewModel2 authHelper, Context context, SubscriptionPlan plan, androidx.compose.runtime.c1_2 loading) {
        this.authHelper = authHelper;
        this.context = context;
        this.launcherRequest = plan;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        // loading is cleared before e_2.j and launch run, so it is already false if either of them
        // throws.
        this.loading.setValue(false);
        Activity activity = io.ktor.http.cio.e_2.j(this.context);
        SubscriptionPlan plan = this.launcherRequest;
        authHelper.launch(activity, plan.details);
        return Unit.INSTANCE;
    }
}
