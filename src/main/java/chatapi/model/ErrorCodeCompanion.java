/*
 * Returns ErrorCodeSerializer.INSTANCE as the serializer that kotlinx.serialization uses for error
 * codes.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ErrorCodeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ErrorCodeSerializer.INSTANCE;
    }
}
