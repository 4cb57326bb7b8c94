/*
 * Hands kotlinx.serialization the role serializer by returning RoleSerializer.INSTANCE.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RoleCompanion {
    @NotNull
    public final KSerializer serializer() {
        return RoleSerializer.INSTANCE;
    }
}
