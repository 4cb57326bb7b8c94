/*
 * Supplies the app platform serializer by returning the single shared AppPlatformSerializer
 * instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AppPlatformCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AppPlatformSerializer.INSTANCE;
    }
}
