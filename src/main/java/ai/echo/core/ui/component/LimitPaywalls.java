/*
 * Gives Java callers one static entry for the limit paywall that forwards its arguments in order
 * to PaywallScreen and adds the trailing flag words.
 */
package ai.echo.core.ui.component;

import ai.echo.config.EchoAppConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The paywall router's limit paywall (ogMessageLimit, ogVision) in the compiled form the router
 * calls: PaywallScreen of PaywallComponents.kt, whose parameters it has, with the back handling,
 * URI handler, config, view model and loading on start left at their defaults.
 */
public final class LimitPaywalls {
    private LimitPaywalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void LimitPaywall(String paywallId, String source, Function0<Unit> onDismiss, Modifier modifier, String placement, boolean handleBack, UriHandler uriHandler, EchoAppConfig appConfig, PaywallViewModel viewModel, boolean loadOnStart, ComposableLambda content, Composer composer, int changed) {
        // The content is cast to a raw two-argument function, the form PaywallScreen takes. The 0
        // is the second changed word. 992 is 32+64+128+256+512, the default bits of parameters 5
        // to 9, so the handleBack through loadOnStart passed here are not used.
        PaywallComponentsKt.PaywallScreen(paywallId, source, onDismiss, modifier, placement, handleBack, uriHandler, appConfig, viewModel, loadOnStart, (kotlin.jvm.functions.Function2) content, composer, changed, 0, 992);
    }
}
