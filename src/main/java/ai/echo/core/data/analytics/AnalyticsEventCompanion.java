package ai.echo.core.data.analytics;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Hands out the serializer for analytics data.
 */
public final class AnalyticsEventCompanion {
    @NotNull
    public final Serializer serializer() {
        return AnalyticsDataSerializer.INSTANCE;
    }
}
