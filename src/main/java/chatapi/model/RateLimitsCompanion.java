/*
 * Returns RateLimitsSerializer.INSTANCE as the serializer that kotlinx.serialization uses for rate
 * limits.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RateLimitsCompanion {
    @NotNull
    public final KSerializer serializer() {
        return RateLimitsSerializer.INSTANCE;
    }
}
