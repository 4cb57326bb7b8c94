/*
 * Supplies the serializer for chat completion errors by returning the shared
 * ChatCompletionErrorSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatCompletionErrorCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ChatCompletionErrorSerializer.INSTANCE;
    }
}
