/*
 * Supplies the serializer for chat completion data by returning the shared
 * ChatCompletionDataSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatCompletionDataCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ChatCompletionDataSerializer.INSTANCE;
    }
}
