/*
 * Returns ResponseCodeSerializer.INSTANCE as the serializer that kotlinx.serialization uses for
 * response codes.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResponseCodeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ResponseCodeSerializer.INSTANCE;
    }
}
