/*
 * Returns the shared AttachmentStateSerializer singleton, so nothing is created per call.
 */
package ai.echo.core.ui.component;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class DefaultSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AttachmentStateSerializer.INSTANCE;
    }
}
