/*
 * Supplies the model id serializer by returning the shared ModelIdSerializer instance to
 * kotlinx.serialization.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ModelIdCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ModelIdSerializer.INSTANCE;
    }
}
