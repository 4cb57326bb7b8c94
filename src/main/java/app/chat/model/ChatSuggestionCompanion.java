/*
 * Returns the shared ChatSuggestionSerializer.INSTANCE from serializer(), so no serializer is
 * built per call.
 */
package app.chat.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatSuggestionCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ChatSuggestionSerializer.INSTANCE;
    }
}
