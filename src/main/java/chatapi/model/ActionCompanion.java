/*
 * Hands kotlinx.serialization the Action serializer by returning its shared INSTANCE.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ActionCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ActionSerializer.INSTANCE;
    }
}
