/*
 * Returns IntValueSerializer.INSTANCE as the serializer that kotlinx.serialization uses for N
 * values.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NCompanion {
    @NotNull
    public final KSerializer serializer() {
        return IntValueSerializer.INSTANCE;
    }
}
