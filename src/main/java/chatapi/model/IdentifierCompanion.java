/*
 * Returns IdentifierSerializer.INSTANCE as the serializer that kotlinx.serialization uses for
 * identifiers.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IdentifierCompanion {
    @NotNull
    public final KSerializer serializer() {
        return IdentifierSerializer.INSTANCE;
    }
}
