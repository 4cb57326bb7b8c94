/*
 * Supplies the image content serializer by returning the shared ImageContentSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageContentCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ImageContentSerializer.INSTANCE;
    }
}
