/*
 * Handles three settings links: each call logs an analytics event through ChatbotUtilsKt.logEvent,
 * then opens a URL from EchoAppConfig with the UriHandler. Variant 0 pairs setRate with the store
 * URL, 1 pairs setTerms with eulaUrl, and any other value pairs setPriv with privacyPolicyUrl.
 */
package ai.echo.feature.settings;

import ai.echo.config.EchoAppConfig;

import ai.echo.core.data.analytics.Analytics;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Pair;

import kotlin.Unit;

import utils.ChatbotUtilsKt;

public final class SettingsLinkAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Analytics navigator;
    public final UriHandler uriHandler;
    public final EchoAppConfig config;

    public SettingsLinkAction(Analytics navigator, UriHandler uriHandler, EchoAppConfig echoAppConfig, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.uriHandler = uriHandler;
        this.config = echoAppConfig;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The event is logged before openUri runs, so it is recorded even if opening the
                // link throws; no event parameters are passed.
                ChatbotUtilsKt.logEvent(this.navigator, "setRate", new Pair[0]);
                this.uriHandler.openUri(this.config.getStoreUrl());
                return Unit.INSTANCE;
            case 1:
                ChatbotUtilsKt.logEvent(this.navigator, "setTerms", new Pair[0]);
                this.uriHandler.openUri(this.config.eulaUrl);
                return Unit.INSTANCE;
            default:
                ChatbotUtilsKt.logEvent(this.navigator, "setPriv", new Pair[0]);
                this.uriHandler.openUri(this.config.privacyPolicyUrl);
                return Unit.INSTANCE;
        }
    }
}
