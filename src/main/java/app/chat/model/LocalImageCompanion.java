/*
 * Returns the shared LocalImageSerializer.INSTANCE from serializer(), so no serializer is built
 * per call.
 */
package app.chat.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LocalImageCompanion {

    @NotNull
    public final KSerializer serializer() {
        return LocalImageSerializer.INSTANCE;
    }
}
