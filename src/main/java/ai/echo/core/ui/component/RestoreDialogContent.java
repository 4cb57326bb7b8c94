/*
 * Composes a special-offer paywall body and then the restore-state content, unless the call is
 * skipped. It copies its captured values into locals and wraps them in a
 * SpecialOfferPaywallContent lambda keyed -1059687205. That lambda and the modifier go to a.a_2.c.
 * It then reads the restore state from the PaywallUiState held in state. Finally it shows
 * RestoreStateContent with a remembered callback bound to the view model's onRestoreDismiss.
 */
package ai.echo.core.ui.component;

import android.content.Context;

import ai.echo.config.EchoAppConfig;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class RestoreDialogContent implements Function2 {
    public final androidx.compose.ui.l_2 modifier;
    public final PaywallViewModel2 paywallViewModel;
    public final Function0 onClose;
    /**
     * Must hold a PaywallUiState; its restoreState is read on each composition, and the cast fails
     * for any other type.
     */
    public final androidx.compose.runtime.c1_2 state;
    public final Result result;
    public final androidx.compose.foundation.layout.n0_2 padding;
    public final Context context;
    public final androidx.compose.ui.platform.g2_2 error;
    public final EchoAppConfig config;
    public final androidx.compose.runtime.c1_2 route;

    public RestoreDialogContent(androidx.compose.ui.l_2 var1, PaywallViewModel2 var2, Function0 var3,
            androidx.compose.runtime.c1_2 var4, Result var5, androidx.compose.foundation.layout.n0_2 var6,
            Context var7, androidx.compose.ui.platform.g2_2 var8, EchoAppConfig var9,
            androidx.compose.runtime.c1_2 var10) {
        this.modifier = var1;
        this.paywallViewModel = var2;
        this.onClose = var3;
        this.state = var4;
        this.result = var5;
        this.padding = var6;
        this.context = var7;
        this.error = var8;
        this.config = var9;
        this.route = var10;
    }

    /**
     * The first argument is the composer; the second carries the flags checked below.
     */
    @Override
    public final Object invoke(Object var1, Object var2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) var1;
        androidx.compose.runtime.n skippingComposer;
        // Skipping happens only when the low two flag bits equal 2 and A() returns true. Flags 2
        // or 6 qualify; 0 or 3 do not.
        if ((((Number) var2).intValue() & 3) == 2
                && (skippingComposer = (androidx.compose.runtime.n) composer).A()) {
            skippingComposer.N();
        } else {
            Function0 onClose = this.onClose;
            androidx.compose.runtime.c1_2 state = this.state;
            PaywallViewModel2 viewModel = this.paywallViewModel;
            androidx.compose.foundation.layout.n0_2 padding = this.padding;
            EchoAppConfig config = this.config;
            androidx.compose.runtime.c1_2 route = this.route;
            Result result = this.result;
            Context context = this.context;
            androidx.compose.ui.platform.g2_2 error = this.error;

            // Every captured value except the modifier is forwarded into this lambda, so a new
            // field needs to be passed on here as well.
            androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.b_2.b(-1059687205,
                    new SpecialOfferPaywallContent(onClose, state, result, viewModel, padding, context, error, config, route),
                    composer);
            a.a_2.c(this.modifier, content, composer, 48, 0);

            RestoreState uiState = ((PaywallUiState) state.getValue()).restoreState;
            androidx.compose.runtime.n restoreComposer = (androidx.compose.runtime.n) composer;
            restoreComposer.T(832593014);
            // The callback is rebuilt when h(viewModel) returns true or the slot is empty, so a
            // new view model instance gets a callback bound to itself, not to the old one.
            boolean viewModelChanged = restoreComposer.h(viewModel);
            Object remembered = restoreComposer.J();
            if (viewModelChanged || remembered == androidx.compose.runtime.i_2.a) {
                // Binds to onRestoreDismiss on the given view model. The name and the
                // "onRestoreDismiss()V" signature string must match the PaywallViewModel2 method.
                SpecialOfferPaywallScreenKt$SpecialOfferPaywallScreen$4$2$1 dismiss = new SpecialOfferPaywallScreenKt$SpecialOfferPaywallScreen$4$2$1(0,
                        viewModel, PaywallViewModel2.class, "onRestoreDismiss", "onRestoreDismiss()V", 0);
                restoreComposer.d0(dismiss);
                remembered = dismiss;
            }
            KFunction onRestoreDismiss = (KFunction) remembered;
            restoreComposer.p(false);
            // The remembered reference is cast to Function0, so it must implement that interface;
            // the flags passed are 0.
            PaywallDialogsKt.RestoreStateContent(uiState, (Function0) onRestoreDismiss, restoreComposer, 0);
        }

        return Unit.INSTANCE;
    }
}
