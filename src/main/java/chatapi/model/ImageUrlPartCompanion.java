/*
 * Returns ImageUrlPartSerializer.INSTANCE, which the sealed content serializer also uses for
 * image-url content.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageUrlPartCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ImageUrlPartSerializer.INSTANCE;
    }
}
