/*
 * Hands kotlinx.serialization the error serializer by returning ErrorSerializer.INSTANCE.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ErrorCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ErrorSerializer.INSTANCE;
    }
}
