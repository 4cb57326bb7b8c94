/*
 * Returns ChatCompletionSerializer.INSTANCE whenever kotlinx.serialization asks for the chat
 * completion serializer.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatCompletionCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ChatCompletionSerializer.INSTANCE;
    }
}
