/*
 * Hands kotlinx.serialization the style serializer by returning StyleSerializer.INSTANCE.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StyleCompanion {
    @NotNull
    public final KSerializer serializer() {
        return StyleSerializer.INSTANCE;
    }
}
