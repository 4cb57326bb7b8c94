/*
 * Returns ImageGenerationSerializer.INSTANCE as the serializer that kotlinx.serialization uses for
 * image generation.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageGenerationCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ImageGenerationSerializer.INSTANCE;
    }
}
