/*
 * Supplies the serializer for image generation requests by returning the shared
 * ImageGenerationRequestSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageGenerationRequestCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ImageGenerationRequestSerializer.INSTANCE;
    }
}
