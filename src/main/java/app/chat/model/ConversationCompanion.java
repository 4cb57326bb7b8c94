/*
 * Returns the shared ConversationSerializer.INSTANCE from serializer(), so no serializer is built
 * per call.
 */
package app.chat.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConversationCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ConversationSerializer.INSTANCE;
    }

}
