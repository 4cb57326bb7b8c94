/*
 * Lays out the new paywall screen as a two-argument composable body. invoke() first places
 * GalleryUtils.Container, whose content is a MessageOrPaywallContent built from every stored field
 * except modifier. It then reads the current PaywallUiState from uiState and shows
 * RestoreStateContent for its restoreState, with a dismiss callback bound to the view model. In
 * each pass that is not skipped, the container comes before the restore content.
 */
package ai.echo.core.ui.component;

import android.content.Context;

import ai.echo.config.EchoAppConfig;
import gallery.GalleryUtils;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class NewPaywallScreenContent implements Function2 {
    public final androidx.compose.ui.l_2 modifier;
    public final PaywallViewModel viewModel;
    public final Function0<Unit> onClose;
    public final androidx.compose.runtime.c1_2 uiState;
    public final Result result;
    public final boolean isSpecialOffer;
    public final androidx.compose.foundation.layout.n0_2 contentPadding;
    public final Context context;
    public final androidx.compose.ui.platform.g2_2 linkHandler;
    public final EchoAppConfig config;
    public final androidx.compose.runtime.internal.a_2 content;

    public NewPaywallScreenContent(androidx.compose.ui.l_2 modifier, PaywallViewModel paywallViewModel, Function0<Unit> function0, androidx.compose.runtime.c1_2 uiState, Result result, boolean z, androidx.compose.foundation.layout.n0_2 contentPadding, Context context, androidx.compose.ui.platform.g2_2 linkHandler, EchoAppConfig echoAppConfig, androidx.compose.runtime.internal.a_2 content) {
        this.modifier = modifier;
        this.viewModel = paywallViewModel;
        this.onClose = function0;
        this.uiState = uiState;
        this.result = result;
        this.isSpecialOffer = z;
        this.contentPadding = contentPadding;
        this.context = context;
        this.linkHandler = linkHandler;
        this.config = echoAppConfig;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RestoreState restoreState;
        androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) obj;
        // Both the container and the restore content are left out when the low two bits of the
        // second argument equal 2 and A() on the composer returns true. In that case N() is called
        // instead.
        if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.n) composerScope).A()) {
            ((androidx.compose.runtime.n) composerScope).N();
        } else {
            GalleryUtils.Container(this.modifier, androidx.compose.runtime.internal.b_2.b(1542660236, new MessageOrPaywallContent(this.onClose, this.uiState, this.result, this.viewModel, this.isSpecialOffer, this.contentPadding, this.context, this.linkHandler, this.config, this.content), composerScope), composerScope, 48, 0);
            // Read on every pass that is not skipped, so the restore content follows the current
            // value of uiState.
            restoreState = ((PaywallUiState) this.uiState.getValue()).restoreState;
            androidx.compose.runtime.n composer = (androidx.compose.runtime.n) composerScope;
            composer.T(-1427193961);
            boolean changed = composer.h(this.viewModel);
            Object remembered = composer.J();
            // The dismiss callback is a reference to onRestoreDismiss on the stored view model. It
            // is rebuilt only when changed, computed from the view model, is true or the stored
            // object equals i_2.a. Otherwise the object returned by J() is reused, so the same
            // callback reaches RestoreStateContent across passes.
            if (changed || remembered == androidx.compose.runtime.i_2.a) {
                remembered = new NewPaywallScreenKt$NewPaywallScreen$4$2$1(0, this.viewModel, PaywallViewModel.class, "onRestoreDismiss", "onRestoreDismiss()V", 0);
                composer.d0(remembered);
            }
            composer.p(false);
            PaywallDialogsKt.RestoreStateContent(restoreState, (Function0) ((KFunction) remembered), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
