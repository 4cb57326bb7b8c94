/*
 * Returns SizeSerializer.INSTANCE, the custom serializer named in Size's annotation.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SizeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SizeSerializer.INSTANCE;
    }
}
