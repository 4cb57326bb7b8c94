/*
 * Hands kotlinx.serialization the user id serializer by returning UserIdSerializer.INSTANCE.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserIdCompanion {
    @NotNull
    public final KSerializer serializer() {
        return UserIdSerializer.INSTANCE;
    }
}
