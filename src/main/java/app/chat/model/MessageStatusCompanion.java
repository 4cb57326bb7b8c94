package app.chat.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageStatusCompanion {

    /**
     * Returns the shared MessageStatus serializer instance; nothing is built per call.
     */
    @NotNull
    public final KSerializer serializer() {
        return MessageStatus.Companion.serializer();
    }
}
