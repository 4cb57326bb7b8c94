/*
 * Returns ChatMessageSerializer.INSTANCE as the serializer that kotlinx.serialization uses for
 * chat messages.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatMessageCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ChatMessageSerializer.INSTANCE;
    }
}
