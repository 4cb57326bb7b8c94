/*
 * Supplies the serializer for chat completion requests by returning the shared
 * ChatCompletionRequestSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatCompletionRequestCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ChatCompletionRequestSerializer.INSTANCE;
    }
}
