/*
 * Returns TextContentSerializer.INSTANCE, which the sealed content serializer also uses for text
 * content.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TextContentCompanion {
    @NotNull
    public final KSerializer serializer() {
        return TextContentSerializer.INSTANCE;
    }
}
