/*
 * Returns the Type serializer held in a Kotlin Lazy, so it is built on first use and reused after
 * that.
 */
package ai.echo.core.ui.component;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class AttachmentTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AttachmentState.Type.serializerLazy).getValue();
    }
}
