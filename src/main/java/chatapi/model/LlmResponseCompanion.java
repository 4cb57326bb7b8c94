/*
 * Returns LlmResponseSerializer.INSTANCE as the serializer that kotlinx.serialization uses for LLM
 * responses.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LlmResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return LlmResponseSerializer.INSTANCE;
    }
}
