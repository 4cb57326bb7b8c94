/*
 * Exposes the special-offer paywall screen as a static method that takes a Composer and change
 * flags, forwarding every argument in order to SpecialOfferPaywallScreen.
 */
package ai.echo.core.ui.component;

import ai.echo.config.EchoAppConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The paywall router's special offer paywall in the compiled form the router calls:
 * SpecialOfferPaywallScreen of PaywallScreen.kt, whose parameters it has, with the back handling,
 * URI handler, config, view model and loading on start left at their defaults.
 */
public final class SpecialOfferPaywalls {
    /**
     * The private constructor stops instances being made, leaving only the static entry point.
     */
    private SpecialOfferPaywalls() {
    }

    public static void SpecialOfferPaywall(String paywallId, String source, Function0<Unit> onDismiss, Modifier modifier, String offerId, boolean backHandlerEnabled, UriHandler uriHandler, EchoAppConfig appConfig, PaywallViewModel viewModel, boolean loadOnStart, Composer composer, int changed) {
        // The closing constant is the same on every call, whatever arguments the caller passes.
        PaywallScreenKt.SpecialOfferPaywallScreen(paywallId, source, onDismiss, modifier, offerId, backHandlerEnabled, uriHandler, appConfig, viewModel, loadOnStart, composer, changed, 992);
    }
}
