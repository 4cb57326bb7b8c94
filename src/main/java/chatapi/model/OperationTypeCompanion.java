/*
 * Supplies the operation type serializer by returning the shared OperationTypeSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OperationTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return OperationTypeSerializer.INSTANCE;
    }
}
