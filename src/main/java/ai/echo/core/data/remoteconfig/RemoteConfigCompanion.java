/*
 * Supplies the serializer for RateDialogConfig, returning the shared RateDialogConfigSerializer
 * instance on every call.
 */
package ai.echo.core.data.remoteconfig;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class RemoteConfigCompanion {
    @NotNull
    public final KSerializer serializer() {
        return RateDialogConfigSerializer.INSTANCE;
    }
}
