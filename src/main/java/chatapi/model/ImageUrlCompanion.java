/*
 * Returns ImageUrlSerializer.INSTANCE as the serializer that kotlinx.serialization uses for image
 * urls.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageUrlCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ImageUrlSerializer.INSTANCE;
    }
}
