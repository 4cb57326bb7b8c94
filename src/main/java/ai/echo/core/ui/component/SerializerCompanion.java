/*
 * Returns the shared MessageInputSerializer instance, so no new serializer is created per call.
 */
package ai.echo.core.ui.component;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MessageInputSerializer.INSTANCE;
    }
}
