/*
 * Returns the shared RemoteImageSerializer.INSTANCE from serializer(), so no serializer is built
 * per call.
 */
package app.chat.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RemoteImageCompanion {

    @NotNull
    public final KSerializer serializer() {
        return RemoteImageSerializer.INSTANCE;
    }
}
