/*
 * Returns the shared ChatbotSerializer.INSTANCE from serializer(), so no serializer is built per
 * call.
 */
package app.chat.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatbotCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ChatbotSerializer.INSTANCE;
    }
}
