package ai.echo.core.data.remoteconfig;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Hands out the serializer for the rate dialog config.
 */
public final class RemoteConfigCompanion {
    @NotNull
    public final Serializer serializer() {
        return RateDialogConfigSerializer.INSTANCE;
    }
}
