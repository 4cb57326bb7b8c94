/*
 * Supplies the serializer for image generation data by returning the shared
 * ImageGenerationDataSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageGenerationDataCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ImageGenerationDataSerializer.INSTANCE;
    }
}
