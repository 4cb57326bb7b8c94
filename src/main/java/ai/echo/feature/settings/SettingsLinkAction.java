package ai.echo.feature.settings;

import ai.echo.config.EchoAppConfig;

import analytics.EventTracker;

import androidx.compose.ui.platform.g2_2;

import kotlin.Pair;

import qh.r_2;

import utils.ChatbotUtilsKt;

/**
 * One action per link: variant 0 is rate, 1 is terms, and any other is privacy.
 */
public final class SettingsLinkAction implements di.a_2 {
    public final int variant;
    public final EventTracker navigator;
    public final g2_2 uriHandler;
    public final EchoAppConfig config;

    public SettingsLinkAction(EventTracker navigator, g2_2 uriHandler, EchoAppConfig echoAppConfig, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.uriHandler = uriHandler;
        this.config = echoAppConfig;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The event is logged before the URL opens, so it is recorded even if opening
                // fails.
                ChatbotUtilsKt.logEvent(this.navigator, "setRate", new Pair[0]);
                this.uriHandler.a(this.config.rateUrl);
                return r_2.a;
            case 1:
                ChatbotUtilsKt.logEvent(this.navigator, "setTerms", new Pair[0]);
                this.uriHandler.a(this.config.termsUrl);
                return r_2.a;
            default:
                ChatbotUtilsKt.logEvent(this.navigator, "setPriv", new Pair[0]);
                this.uriHandler.a(this.config.privacyPolicyUrl);
                return r_2.a;
        }
    }
}
