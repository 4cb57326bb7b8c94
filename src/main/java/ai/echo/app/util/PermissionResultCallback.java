package ai.echo.app.util;

import analytics.DefaultUserPropertiesProvider;

import chatbot.ChatbotUtilsKt;

import di.k_2;

import kotlin.Pair;

import qh.r_2;

/**
 * Logs a permission answer with the granted value as "true" or "false". Id 0 logs pushPermAnswer,
 * and every other id logs micPermAnswer.
 */
public final class PermissionResultCallback implements k_2 {
    public final int id;
    public final DefaultUserPropertiesProvider analytics;

    public PermissionResultCallback(DefaultUserPropertiesProvider analytics, int id) {
        this.id = id;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException if the result passed in is null.
        boolean booleanValue = (Boolean) obj;
        switch (this.id) {
            case 0:
                ChatbotUtilsKt.logEvent(this.analytics, "pushPermAnswer", new Pair[]{new Pair<>("result", String.valueOf(booleanValue))});
                return r_2.a;
            case 1:
                ChatbotUtilsKt.logEvent(this.analytics, "micPermAnswer", new Pair[]{new Pair<>("result", String.valueOf(booleanValue))});
                return r_2.a;
            default:
                ChatbotUtilsKt.logEvent(this.analytics, "micPermAnswer", new Pair[]{new Pair<>("result", String.valueOf(booleanValue))});
                return r_2.a;
        }
    }
}
