/*
 * Supplies the serializer for rate-limit requests by returning the shared
 * RateLimitsRequestSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RateLimitsRequestCompanion {
    @NotNull
    public final KSerializer serializer() {
        return RateLimitsRequestSerializer.INSTANCE;
    }
}
