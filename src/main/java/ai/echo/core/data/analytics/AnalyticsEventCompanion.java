/*
 * Supplies the serializer for analytics data, returning the shared AnalyticsDataSerializer
 * instance on every call.
 */
package ai.echo.core.data.analytics;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class AnalyticsEventCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AnalyticsDataSerializer.INSTANCE;
    }
}
