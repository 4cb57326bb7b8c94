/*
 * Returns FileKeySerializer.INSTANCE as the serializer that kotlinx.serialization uses for file
 * keys.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FileKeyCompanion {
    @NotNull
    public final KSerializer serializer() {
        return FileKeySerializer.INSTANCE;
    }
}
