/*
 * Supplies the serializer for ancestry responses by returning the shared
 * AncestryResponseSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AncestryResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AncestryResponseSerializer.INSTANCE;
    }
}
