/*
 * Returns AppIdSerializer.INSTANCE as the serializer that kotlinx.serialization uses for app ids.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AppIdCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AppIdSerializer.INSTANCE;
    }
}
